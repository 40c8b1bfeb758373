/*
 * Rebuilds checkout help and contact, shared config, user info and profile questionnaire UI models
 * from a Parcel, using one generic Parcelable.Creator whose typeIndex picks the model.
 * createFromParcel and newArray both branch on the same index table, 0 through 28 plus a
 * catch-all, so the two when blocks must stay in step: adding a model means adding the same index
 * to both. Each branch reads fields in a fixed order that has to match the order the model wrote
 * them. Nested models are read inline through their own parcelize creators, so one wrong read
 * shifts every field after it. typeIndex is set at construction and is the only state.
 */
package app.parcel4

import android.os.Parcel
import android.os.Parcelable
import com.lcw.feature.checkout.domain.model.help.ConsumerProtectionUiModel
import com.lcw.feature.checkout.domain.model.help.ContactInfoUiModel
import com.lcw.feature.checkout.domain.model.help.ContactInformationSocialMediaUiModel
import com.lcw.feature.checkout.domain.model.help.ContactInformationUiModel
import com.lcw.feature.checkout.domain.model.help.ContactItemUiModel
import com.lcw.feature.checkout.domain.model.help.HelpContentsUiModel
import com.lcw.feature.checkout.domain.model.help.LocationUiModel
import com.lcw.feature.checkout.domain.model.help.SocialMediaUiModel
import com.lcw.feature.checkout.domain.model.help.WebLinkUiModel
import com.lcw.feature.checkout.presentation.user.model.EditUserInfoUiModel
import com.lcw.feature.checkout.presentation.user.model.UserInfoUiModel
import com.lcw.feature.precheckout.domain.model.pelriRo.BaseQuestionOptionUiModel
import com.lcw.feature.precheckout.domain.model.pelriRo.CreateProfilePelriRoUiModel
import com.lcw.feature.precheckout.domain.model.pelriRo.PelriRoProfileCommonUiModel
import com.lcw.feature.precheckout.domain.model.pelriRo.PelriRoQuestionUiModel
import com.lcw.feature.precheckout.domain.model.pelriRo.PelriRoResultUiModel
import com.lcw.feature.precheckout.domain.model.pelriRo.PictureUiModel
import com.lcw.feature.precheckout.domain.model.pelriRo.ProfileDataUiModel
import com.lcw.feature.precheckout.domain.model.pelriRo.ProfileUiModel
import com.lcw.feature.precheckout.domain.model.pelriRo.ProfilesUiModel
import com.lcw.feature.precheckout.domain.model.pelriRo.QuestionsUiModel
import com.lcw.feature.precheckout.domain.model.pelriRo.RelevantOutfitUiModel
import com.lcw.feature.precheckout.domain.model.pelriRo.RelevantOutfitsOptionSummaryUiModel
import com.lcw.feature.precheckout.domain.model.pelriRo.RelevantOutfitsOutfitUiModel
import com.lcw.feature.precheckout.domain.model.pelriRo.RelevantOutfitsPictureUiModel
import com.lcw.feature.precheckout.domain.model.pelriRo.RelevantOutfitsProductsUiModel
import com.lcw.feature.precheckout.domain.model.pelriRo.RelevantOutfitsWSimilarProductsUiModel
import com.lcw.feature.shared.config.domain.model.CaptchaUiModel
import com.lcw.feature.shared.config.domain.model.SecurityConfigUiModel
import com.lcw.feature.shared.config.domain.model.StepAndWinUiModel
import com.lcw.feature.shared.config.domain.model.ValidationConfigUiModel
import org.bouncycastle.jcajce.provider.digest.a
import textunit.LayoutInflaterUtils
import com.lcw.feature.user.domain.auth.model.login.SupportLanguageList
import kotlinx.parcelize.parcelableCreator

// One creator shared by many models; typeIndex selects which model is read or which array is made.
class ModelParcelCreator<T>(val typeIndex: Int) : Parcelable.Creator<T> {
    /**
     * Delegates to createModel and casts the result to T without a check. T has to be the model
     * that typeIndex selects, for example ModelParcelCreator<LocationUiModel>(9). Otherwise the
     * mismatch is not caught here and can surface as a ClassCastException where the caller uses
     * the value.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): T = createModel(parcel) as T

    /**
     * Uses the same unchecked cast as createFromParcel. The array's runtime element type comes
     * from createArray's typeIndex branch, not from T, so T and typeIndex must agree.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = createArray(size) as Array<T?>

    /**
     * Reads one model starting at the parcel's current position and leaves the position just past
     * it, where the next field or list element begins. Strings read with readString and then
     * forced with !! throw NullPointerException if the writer stored null, so those fields must
     * never be written as null.
     */
    private fun createModel(parcel: Parcel): Any {
        // Indices 0 to 28 map to fixed models. Any other value, negatives included, falls to the
        // else branch and reads a RelevantOutfitsWSimilarProductsUiModel.
        return when(typeIndex) {
            0    -> {
                // The nested CaptchaUiModel is read through its creator directly, with no presence
                // flag or class name before it, so the writer must have written it inline too.
                val captcha = parcelableCreator<CaptchaUiModel>().createFromParcel(parcel)
              SecurityConfigUiModel(captcha = captcha)
            }
            // Reads three ints, then the logo string. enableStepAndWin stays an Int rather than
            // becoming a Boolean, so whatever value was written passes through unchanged.
            1    -> {
                val enableStepAndWin = parcel.readInt()
                val displayPercentage = parcel.readInt()
                val recoverPercentage = parcel.readInt()
                val logoUrl = parcel.readString()
              StepAndWinUiModel(enableStepAndWin, displayPercentage, recoverPercentage, logoUrl!!)
            }
            2    -> {
                val inactiveClientStatusIdList = parcel.readString()
                val minRequiredAge = parcel.readString()
                val countryIdList = parcel.readString()
                val accountIDTypeIdList = parcel.readString()
              ValidationConfigUiModel(inactiveClientStatusIdList!!, minRequiredAge!!, countryIdList!!, accountIDTypeIdList!!)
            }
            3    -> {
                val anpcUrl = parcel.readString()
                val anpcAlternativeUrl = parcel.readString()
                val autoritateaNationalaDeSupraveghere = parcel.readString()
              ConsumerProtectionUiModel(anpcUrl!!, anpcAlternativeUrl!!, autoritateaNationalaDeSupraveghere!!)
            }
            // Cases 4 and 7 share this layout: three strings, an inline LocationUiModel, then two
            // string lists. createStringArrayList returns null when the writer stored a -1 length,
            // and the !! below turns that into a NullPointerException.
            4    -> {
                val address = parcel.readString()
                val city = parcel.readString()
                val subCity = parcel.readString()
                val location = parcelableCreator<LocationUiModel>().createFromParcel(parcel)
                val contactInfo = parcel.createStringArrayList()
                val openingSchedule = parcel.createStringArrayList()
              ContactInfoUiModel(address!!, city!!, subCity!!, location, contactInfo!!, openingSchedule!!)
            }
            5    -> {
                val id = parcel.readInt()
                val socialMediaName = parcel.readString()
                val imageUrl = parcel.readString()
              ContactInformationSocialMediaUiModel(id, socialMediaName!!, imageUrl!!)
            }
            // Each list is prefixed by its own count and is fully read before the next count, so
            // the layout is count A, A items, count B, B items. repeat with a negative count runs
            // zero times, so a -1 count here gives an empty list instead of failing.
            6    -> ContactInformationUiModel(
                ArrayList<ContactInfoUiModel>().apply { repeat(parcel.readInt()) { add(parcelableCreator<ContactInfoUiModel>().createFromParcel(parcel)) } },
                ArrayList<ContactInformationSocialMediaUiModel>().apply { repeat(parcel.readInt()) { add(parcelableCreator<ContactInformationSocialMediaUiModel>().createFromParcel(parcel)) } }
            )
            7    -> {
                val address = parcel.readString()
                val city = parcel.readString()
                val subCity = parcel.readString()
                val location = parcelableCreator<LocationUiModel>().createFromParcel(parcel)
                val contactInfo = parcel.createStringArrayList()
                val openingSchedule = parcel.createStringArrayList()
              ContactItemUiModel(address!!, city!!, subCity!!, location, contactInfo!!, openingSchedule!!)
            }
            8    -> {
                // The element count comes before the items. ArrayList rejects a negative initial
                // capacity with IllegalArgumentException, so a -1 count fails at the next line.
                val contactItemCount = parcel.readInt()
                val contactItem = ArrayList<ContactItemUiModel>(contactItemCount)
              var i = 0
              // The loop stops only when the index returned by a.d equals the count exactly. At
              // that point the parcel position must sit at the start of the SocialMediaUiModel.
              while (i != contactItemCount) {
                i = a.d(parcelableCreator<ContactItemUiModel>(), parcel, contactItem, i, 1)
              }
                // These two nested models are read inline in this order after the list. Both
                // consist of ten strings, so swapping their order would raise no error and would
                // only put one model's values into the other.
                val socialMedia = parcelableCreator<SocialMediaUiModel>().createFromParcel(parcel)
                val webLink = parcelableCreator<WebLinkUiModel>().createFromParcel(parcel)
              HelpContentsUiModel(contactItem, socialMedia, webLink)
            }
            9    -> {
                // Reads two doubles, then a required name string.
                val latitude = parcel.readDouble()
                val longitude = parcel.readDouble()
                val name = parcel.readString()
              LocationUiModel(latitude, longitude, name!!)
            }
            // Reads ten strings by position. Every field is a String, so a writer that reorders
            // them causes no error, only swapped values.
            10   -> {
                val link = parcel.readString()
                val imageUrl = parcel.readString()
                val title = parcel.readString()
                val link1 = parcel.readString()
                val imageUrl1 = parcel.readString()
                val title1 = parcel.readString()
                val link2 = parcel.readString()
                val imageUrl2 = parcel.readString()
                val title2 = parcel.readString()
                val link3 = parcel.readString()
              SocialMediaUiModel(link!!, imageUrl!!, title!!, link1!!, imageUrl1!!, title1!!, link2!!, imageUrl2!!, title2!!, link3!!)
            }
            // Reads ten strings alternating title and url: positions 0, 2, 4, 6 and 8 are titles,
            // and positions 1, 3, 5, 7 and 9 are urls.
            11   -> {
                val title = parcel.readString()
                val url = parcel.readString()
                val title1 = parcel.readString()
                val url1 = parcel.readString()
                val title2 = parcel.readString()
                val url2 = parcel.readString()
                val title3 = parcel.readString()
                val url3 = parcel.readString()
                val title4 = parcel.readString()
                val url4 = parcel.readString()
              WebLinkUiModel(title!!, url!!, title1!!, url1!!, title2!!, url2!!, title3!!, url3!!, title4!!, url4!!)
            }
            // The layout is six strings, three ints, a long, a string, five booleans, a string, a
            // language list and a final string. Each boolean is stored as an int where any
            // non-zero value means true. The list is a count followed by readParcelable entries,
            // which carry their class name and are resolved with this model's class loader; a null
            // entry throws on !!.
            12   -> EditUserInfoUiModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                ArrayList<SupportLanguageList>().apply { repeat(parcel.readInt()) { add(parcel.readParcelable<SupportLanguageList>(EditUserInfoUiModel::class.java.classLoader)!!) } },
                parcel.readString()!!
            )
            // The order differs from case 12: six strings, a long, a string, two booleans, a
            // string, five booleans, the language list, one more boolean, then a string. Reading
            // this data with case 12's layout would misalign every field after the strings.
            13   -> UserInfoUiModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                ArrayList<SupportLanguageList>().apply { repeat(parcel.readInt()) { add(parcel.readParcelable<SupportLanguageList>(UserInfoUiModel::class.java.classLoader)!!) } },
                parcel.readInt() != 0,
                parcel.readString()!!
            )
            14   -> {
                val questionId = parcel.readLong()
                val screenTitle = parcel.readString()
                val sku = parcel.readString()
                val image = parcel.readString()
                val questionTitle = parcel.readString()
                // Each flag consumes one int; for example, ints 1 and 0 give need true and
                // userVisibility false.
                val need = parcel.readInt() != 0
                val userVisibility = parcel.readInt() != 0
              BaseQuestionOptionUiModel(questionId, screenTitle!!, sku!!, image!!, questionTitle!!, need, userVisibility)
            }
            // Cases 15 and 16 each wrap a single nested model that is read inline with no null
            // flag.
            15   -> {
                val profileData = parcelableCreator<ProfileDataUiModel>().createFromParcel(parcel)
              CreateProfilePelriRoUiModel(profileData = profileData)
            }
            16   -> {
                val pelriRoResult = parcelableCreator<PelriRoResultUiModel>().createFromParcel(parcel)
              PelriRoProfileCommonUiModel(pelriRoResult)
            }
            // questionTitle, sku, image and category are passed without !!, so these four may be
            // null. questionName, screenTitle, type and userId must be non-null.
            17   -> {
                val questionId = parcel.readLong()
                val questionName = parcel.readString()
                val questionTitle = parcel.readString()
                val sku = parcel.readString()
                val image = parcel.readString()
                val category = parcel.readString()
                val numberOfSelections = parcel.readLong()
                val need = parcel.readInt() != 0
                val userVisibility = parcel.readInt() != 0
                val show = parcel.readInt() != 0
                // This is a nullable Int with a presence flag. Ints 0 give null and consume one
                // int; ints 1, 4 give 4 and consume two. Skipping the flag would shift every later
                // field.
                val pageNumber = if (parcel.readInt() == 0) null else parcel.readInt()
                val answerCount = parcel.readInt()
                val answers = ArrayList<BaseQuestionOptionUiModel>(answerCount)
              var i = 0
              // The loop runs until the index from a.d equals answerCount. screenTitle starts
              // right after the last answer.
              while (i != answerCount) {
                i = a.d(parcelableCreator<BaseQuestionOptionUiModel>(), parcel, answers, i, 1)
              }
                val screenTitle = parcel.readString()
                val type = parcel.readString()
                val subProfileId = parcel.readInt()
                val userId = parcel.readString()
                // This is a nullable Boolean read in two steps. A flag of 0 gives null; otherwise
                // the next int gives the value, so ints 1, 0 yield false and ints 1, 1 yield true.
                val multipleChoice = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                val subCategoryId = parcel.readInt()
              PelriRoQuestionUiModel(questionId, questionName!!, questionTitle, sku, image, category, numberOfSelections, need, userVisibility, show, pageNumber, answers, screenTitle!!, type!!, subProfileId, userId!!, multipleChoice, subCategoryId)
            }
            18   -> {
                val numberOfProfiles = parcel.readInt()
                val resultText = parcel.readString()
                val userId = parcel.readString()
              PelriRoResultUiModel(numberOfProfiles, resultText!!, userId!!)
            }
            19   -> {
                val smallImage = parcel.readString()
              PictureUiModel(smallImage = smallImage!!)
            }
            20   -> {
                val name = parcel.readString()
                val ageGroupId = parcel.readString()
                val genderId = parcel.readString()
                val customerId = parcel.readString()
              ProfileDataUiModel(name!!, ageGroupId!!, genderId!!, customerId!!)
            }
            // genderId is read as an int and ageGroupId as a string, unlike case 20 where both are
            // strings, so the two profile layouts are not interchangeable.
            21   -> {
                val name = parcel.readString()
                val profileImagePath = parcel.readString()
                val id = parcel.readString()
                val genderId = parcel.readInt()
                val ageGroupId = parcel.readString()
                val key = parcel.readInt() != 0
                val show = parcel.readInt() != 0
                val userId = parcel.readString()
                val profileName = parcel.readString()
              ProfileUiModel(name!!, profileImagePath!!, id!!, genderId, ageGroupId!!, key, show, userId!!, profileName!!)
            }
            22   -> {
                // The only content is a count-prefixed ProfileUiModel list. A negative count fails
                // when the ArrayList is constructed.
                val contentCount = parcel.readInt()
                val content = ArrayList<ProfileUiModel>(contentCount)
              var i = 0
              while (i != contentCount) {
                i = a.d(parcelableCreator<ProfileUiModel>(), parcel, content, i, 1)
              }
              ProfilesUiModel(content)
            }
            23   -> {
                val questionCount = parcel.readInt()
                val question = ArrayList<PelriRoQuestionUiModel>(questionCount)
              var i = 0
              while (i != questionCount) {
                i = a.d(parcelableCreator<PelriRoQuestionUiModel>(), parcel, question, i, 1)
              }
                // After the counted question list, one more PelriRoQuestionUiModel is read inline
                // for genericQuestion, then maxPuncTotal. Both question reads follow case 17's
                // layout.
                val genericQuestion = parcelableCreator<PelriRoQuestionUiModel>().createFromParcel(parcel)
                val maxPuncTotal = parcel.readInt()
              QuestionsUiModel(question, genericQuestion, maxPuncTotal)
            }
            // Cases 24 and 26 share a layout of a long, two strings and an inline picture. The
            // picture types differ, PictureUiModel here and RelevantOutfitsPictureUiModel there,
            // though each holds one required string.
            24   -> {
                val outfitId = parcel.readLong()
                val theme = parcel.readString()
                val name = parcel.readString()
                val picture = parcelableCreator<PictureUiModel>().createFromParcel(parcel)
              RelevantOutfitUiModel(outfitId, theme!!, name!!, picture)
            }
            25   -> {
                // The main outfit is read before the count of the other outfits, so the count int
                // sits right after the main outfit's picture string.
                val mainOutfit = parcelableCreator<RelevantOutfitsOutfitUiModel>().createFromParcel(parcel)
                val otherOutfitCount = parcel.readInt()
                val otherOutfits = ArrayList<RelevantOutfitsOutfitUiModel>(otherOutfitCount)
              var i = 0
              while (i != otherOutfitCount) {
                i = a.d(parcelableCreator<RelevantOutfitsOutfitUiModel>(), parcel, otherOutfits, i, 1)
              }
              RelevantOutfitsOptionSummaryUiModel(mainOutfit, otherOutfits)
            }
            26   -> {
                val outfitId = parcel.readLong()
                val theme = parcel.readString()
                val name = parcel.readString()
                val picture = parcelableCreator<RelevantOutfitsPictureUiModel>().createFromParcel(parcel)
              RelevantOutfitsOutfitUiModel(outfitId, theme!!, name!!, picture)
            }
            27   -> {
                val smallImage = parcel.readString()
              RelevantOutfitsPictureUiModel(smallImage = smallImage!!)
            }
            28   -> {
                // A count-prefixed list in which each element uses case 25's summary layout.
                val contentCount = parcel.readInt()
                val content = ArrayList<RelevantOutfitsOptionSummaryUiModel>(contentCount)
              var i = 0
              while (i != contentCount) {
                i = a.d(parcelableCreator<RelevantOutfitsOptionSummaryUiModel>(), parcel, content, i, 1)
              }
              RelevantOutfitsProductsUiModel(content)
            }
            else -> {
                // Reached for typeIndex 29 and for any out-of-range value. Reads a nested products
                // model in case 28's layout, followed by two required strings.
                val products = parcelableCreator<RelevantOutfitsProductsUiModel>().createFromParcel(parcel)
                val productTitle = parcel.readString()
                val outfitTitle = parcel.readString()
              RelevantOutfitsWSimilarProductsUiModel(products, productTitle!!, outfitTitle!!)
            }
        }
    }

    /**
     * Builds an array of nulls whose runtime element class matches the model createModel returns
     * for the same typeIndex, so arrays from newArray can hold those objects.
     */
    @Suppress("UNCHECKED_CAST")
    private fun createArray(size: Int): Array<Any?> {
        // Must list the same indices as createModel. Here too, the else branch covers 29 and every
        // out-of-range index.
        return when(typeIndex) {
            0    -> arrayOfNulls<SecurityConfigUiModel>(size)
            1    -> arrayOfNulls<StepAndWinUiModel>(size)
            2    -> arrayOfNulls<ValidationConfigUiModel>(size)
            3    -> arrayOfNulls<ConsumerProtectionUiModel>(size)
            4    -> arrayOfNulls<ContactInfoUiModel>(size)
            5    -> arrayOfNulls<ContactInformationSocialMediaUiModel>(size)
            6    -> arrayOfNulls<ContactInformationUiModel>(size)
            7    -> arrayOfNulls<ContactItemUiModel>(size)
            8    -> arrayOfNulls<HelpContentsUiModel>(size)
            9    -> arrayOfNulls<LocationUiModel>(size)
            10   -> arrayOfNulls<SocialMediaUiModel>(size)
            11   -> arrayOfNulls<WebLinkUiModel>(size)
            12   -> arrayOfNulls<EditUserInfoUiModel>(size)
            13   -> arrayOfNulls<UserInfoUiModel>(size)
            14   -> arrayOfNulls<BaseQuestionOptionUiModel>(size)
            15   -> arrayOfNulls<CreateProfilePelriRoUiModel>(size)
            16   -> arrayOfNulls<PelriRoProfileCommonUiModel>(size)
            17   -> arrayOfNulls<PelriRoQuestionUiModel>(size)
            18   -> arrayOfNulls<PelriRoResultUiModel>(size)
            19   -> arrayOfNulls<PictureUiModel>(size)
            20   -> arrayOfNulls<ProfileDataUiModel>(size)
            21   -> arrayOfNulls<ProfileUiModel>(size)
            22   -> arrayOfNulls<ProfilesUiModel>(size)
            23   -> arrayOfNulls<QuestionsUiModel>(size)
            24   -> arrayOfNulls<RelevantOutfitUiModel>(size)
            25   -> arrayOfNulls<RelevantOutfitsOptionSummaryUiModel>(size)
            26   -> arrayOfNulls<RelevantOutfitsOutfitUiModel>(size)
            27   -> arrayOfNulls<RelevantOutfitsPictureUiModel>(size)
            28   -> arrayOfNulls<RelevantOutfitsProductsUiModel>(size)
            else -> arrayOfNulls<RelevantOutfitsWSimilarProductsUiModel>(size)
        } as Array<Any?>
    }
}
