/*
 * Turns an inflated layout's root view into its data binding object for this package's layouts,
 * and turns a root tag string back into a layout resource id. One static SparseIntArray maps each
 * layout resource id to a small local index. getDataBinder switches on that index, checks the root
 * view's tag against the expected "layout/<name>_0" string, and then either passes the view to a
 * one-argument binding constructor or maps the child views inline. A static HashMap keyed by those
 * same tag strings answers getLayoutId in the other direction. Both tables are filled once in
 * static initializers, and collectDependencies adds the base-adapters mapper.
 */
package com.obremex.obremex_sdk;

import app.file.LongStringAppender;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBindings;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.huawei.agconnect.crash.internal.g_2;
import com.belrator.android.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ui.binding.AmountHeaderBinding2;
import app.ui.binding.AmountSummaryBinding;
import app.ui.binding.BankInstallmentBinding;
import app.ui.binding.FailResultBinding;
import app.ui.binding.FragmentContainerBinding;
import app.ui.binding.FragmentPayCardBinding;
import app.ui.binding.FragmentTamaraBinding;
import app.ui.binding.HeaderActionsBinding;
import app.ui.binding.HomeFragmentBinding2;
import app.ui.binding.ImageToggleBindingImpl;
import app.ui.binding.InputFieldBinding;
import app.ui.binding.InstallmentPlanItemBindingImpl;
import app.ui.binding.JazzCashDetailsBinding;
import app.ui.binding.JazzCashInquiryBinding;
import app.ui.binding.NewCardBinding2;
import app.ui.binding.NiftDetailsFragmentBinding;
import app.ui.binding.NiftFragmentBinding;
import app.ui.binding.OmanNetOtpVerificationBinding;
import app.ui.binding.OtpContentBinding;
import app.ui.binding.OtpScreenBindingImpl;
import app.ui.binding.PaymentStateBinding;
import binding.SelectedPayCardBinding;
import app.ui.binding.PayOptionItemBinding;
import app.ui.binding.PendingResultBindingImpl;
import app.ui.binding.PostPayBinding;
import app.ui.binding.PremiumFragmentBindingImpl;
import app.ui.binding.ObleviaOtpVerificationFragmentBinding2;
import app.ui.binding.ObleviaPaymentBinding;
import app.ui.binding.EasyPaisaBinding2;
import app.ui.binding.ProgressCountdownBinding;
import app.ui.binding.SavedCardBindingImpl;
import app.ui.binding.SouhoolaOtpVerificationBinding2;
import app.ui.binding.SouhoolaPhoneBinding;
import app.ui.binding.SouhoolaSummaryBinding;
import app.ui.binding.SouhoolaTenureBinding;
import app.ui.binding.SuccessFragmentBinding;
import app.ui.binding.SymplPaymentBinding;
import app.ui.binding.TabbyBinding;
import app.ui.binding.ThreeDSecureWebBinding;
import app.ui.binding.ValuOptionsBinding2;
import app.ui.binding.ValuOtpBinding;
import app.ui.binding.ValuPaymentBinding2;
import app.ui.binding.WalletFragmentBinding2;
import app.ui.binding.WalletOtpVerificationBindingImpl;

/**
 * Resolves the layouts of this package to their binding classes. A mapped layout must have a root
 * view whose tag matches the string checked in getDataBinder; ids not in the lookup yield null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because 0 is the SparseIntArray default for a missing key, and both getDataBinder
   * forms read 0 as "not mapped here". Every value must stay unique and positive.
   */
  private static final int LAYOUT_PAYMOBSDKAMOUNTHEADER = 1;

  /**
   * Indices 2 to 44 follow in declaration order, one per layout, and the switch in getDataBinder
   * has a case for each of them. Adding a layout takes four matching edits: a constant, a lookup
   * entry, a tag entry and a case. Leaving out the lookup entry makes the id read as 0, so the
   * layout silently yields null.
   */
  private static final int LAYOUT_PAYMOBSDKEDITTEXT = 2;

  private static final int LAYOUT_PAYMOBSDKFRAGMENTBANKINSTALLMENT = 3;

  private static final int LAYOUT_PAYMOBSDKFRAGMENTEASYPAISA = 4;

  private static final int LAYOUT_PAYMOBSDKFRAGMENTEASYPAISAAUTHORIZATION = 5;

  private static final int LAYOUT_PAYMOBSDKFRAGMENTEASYPAISAINQUIRY = 6;

  private static final int LAYOUT_PAYMOBSDKFRAGMENTFAIL = 7;

  /**
   * The lookup pairs this index with the obremex_sdk_fragment_oblevia layout, not with a layout
   * named after the constant. Trace a layout through the lookup entries, not through the constant
   * names.
   */
  private static final int LAYOUT_PAYMOBSDKFRAGMENTFORSA = 8;

  /**
   * This index is likewise paired with the oblevia OTP verification layout, and its switch case
   * checks that layout's tag.
   */
  private static final int LAYOUT_PAYMOBSDKFRAGMENTFORSAOTPVERIFICATION = 9;

  /**
   * The switch builds an ImageToggleBindingImpl for this index. The layout that builds
   * HeaderActionsBinding is the main header one at index 42, so the two header bindings cross
   * their names.
   */
  private static final int LAYOUT_PAYMOBSDKFRAGMENTHEADERACTIONS = 10;

  private static final int LAYOUT_PAYMOBSDKFRAGMENTHOME = 11;

  private static final int LAYOUT_PAYMOBSDKFRAGMENTJAZZCASH = 12;

  private static final int LAYOUT_PAYMOBSDKFRAGMENTJAZZCASHINQUIRY = 13;

  private static final int LAYOUT_PAYMOBSDKFRAGMENTNEWCARD = 14;

  private static final int LAYOUT_PAYMOBSDKFRAGMENTNIFT = 15;

  private static final int LAYOUT_PAYMOBSDKFRAGMENTNIFTDETAILS = 16;

  private static final int LAYOUT_PAYMOBSDKFRAGMENTOMANNETOTPVERIFICATION = 17;

  private static final int LAYOUT_PAYMOBSDKFRAGMENTPAYCARD = 18;

  private static final int LAYOUT_PAYMOBSDKFRAGMENTPAYVALU = 19;

  /**
   * Paired with the bottom sheet layout. Its case is one of the six that build the binding inline;
   * the other five are indices 1, 2, 38, 39, 41 and 44.
   */
  private static final int LAYOUT_PAYMOBSDKFRAGMENTPAYMOBSDKBOTTOMSHEET = 20;

  private static final int LAYOUT_PAYMOBSDKFRAGMENTPENDING = 21;

  private static final int LAYOUT_PAYMOBSDKFRAGMENTPOSTPAY = 22;

  private static final int LAYOUT_PAYMOBSDKFRAGMENTPREMIUM = 23;

  private static final int LAYOUT_PAYMOBSDKFRAGMENTPREMIUMOTPVERIFICATION = 24;

  private static final int LAYOUT_PAYMOBSDKFRAGMENTSOUHOOLA = 25;

  private static final int LAYOUT_PAYMOBSDKFRAGMENTSOUHOOLAOPTIONS = 26;

  private static final int LAYOUT_PAYMOBSDKFRAGMENTSOUHOOLAOTPVERIFICATION = 27;

  private static final int LAYOUT_PAYMOBSDKFRAGMENTSOUHOOLATRANSACTIONSUMMARY = 28;

  private static final int LAYOUT_PAYMOBSDKFRAGMENTSUCCESS = 29;

  private static final int LAYOUT_PAYMOBSDKFRAGMENTSYMPL = 30;

  private static final int LAYOUT_PAYMOBSDKFRAGMENTTABBY = 31;

  private static final int LAYOUT_PAYMOBSDKFRAGMENTTAMARA = 32;

  private static final int LAYOUT_PAYMOBSDKFRAGMENTTHREEDSECUREWEBVIEW = 33;

  private static final int LAYOUT_PAYMOBSDKFRAGMENTVALUOPTIONS = 34;

  private static final int LAYOUT_PAYMOBSDKFRAGMENTVALUOTPVERIFICATION = 35;

  private static final int LAYOUT_PAYMOBSDKFRAGMENTWALLET = 36;

  private static final int LAYOUT_PAYMOBSDKFRAGMENTWALLETOTPVERIFICATION = 37;

  private static final int LAYOUT_PAYMOBSDKITEMINSTALLMENTPLAN = 38;

  private static final int LAYOUT_PAYMOBSDKITEMPAYCARD = 39;

  private static final int LAYOUT_PAYMOBSDKITEMPAYCARDSELECTED = 40;

  private static final int LAYOUT_PAYMOBSDKITEMPAYOPTION = 41;

  /**
   * This main header index yields a HeaderActionsBinding, while the header actions index 10 yields
   * an ImageToggleBindingImpl.
   */
  private static final int LAYOUT_PAYMOBSDKMAINHEADER = 42;

  private static final int LAYOUT_PAYMOBSDKOTP = 43;

  /**
   * The highest index is 44, which matches the capacity given to both tables. Going past it is
   * still allowed, because SparseIntArray and HashMap both grow on demand.
   */
  private static final int LAYOUT_PAYMOBSDKTOTALAMOUNT = 44;

  // Maps layout resource ids to the local layout indices used in the switch below
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(44);

  static {
    // Each put keys an R.layout id to a local index. SparseIntArray keeps its keys sorted and
    // finds them by binary search, so the order of these puts does not matter. A repeated key
    // would replace the earlier index, though, so each layout must appear exactly once.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.obremex_sdk_amount_header, LAYOUT_PAYMOBSDKAMOUNTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.obremex_sdk_edit_text, LAYOUT_PAYMOBSDKEDITTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.obremex_sdk_fragment_bank_installment, LAYOUT_PAYMOBSDKFRAGMENTBANKINSTALLMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.obremex_sdk_fragment_easy_paisa, LAYOUT_PAYMOBSDKFRAGMENTEASYPAISA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.obremex_sdk_fragment_easy_paisa_authorization, LAYOUT_PAYMOBSDKFRAGMENTEASYPAISAAUTHORIZATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.obremex_sdk_fragment_easy_paisa_inquiry, LAYOUT_PAYMOBSDKFRAGMENTEASYPAISAINQUIRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.obremex_sdk_fragment_fail, LAYOUT_PAYMOBSDKFRAGMENTFAIL);
    // The oblevia layout maps to the index named FORSA. Renaming either side does not break the
    // pairing, since only the int values are compared.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.obremex_sdk_fragment_oblevia, LAYOUT_PAYMOBSDKFRAGMENTFORSA);
    // The OTP verification variant of the oblevia layout maps to index 9. Its case checks the
    // "_otp_verification_0" tag, not the plain oblevia tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.obremex_sdk_fragment_oblevia_otp_verification, LAYOUT_PAYMOBSDKFRAGMENTFORSAOTPVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.obremex_sdk_fragment_header_actions, LAYOUT_PAYMOBSDKFRAGMENTHEADERACTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.obremex_sdk_fragment_home, LAYOUT_PAYMOBSDKFRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.obremex_sdk_fragment_jazz_cash, LAYOUT_PAYMOBSDKFRAGMENTJAZZCASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.obremex_sdk_fragment_jazz_cash_inquiry, LAYOUT_PAYMOBSDKFRAGMENTJAZZCASHINQUIRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.obremex_sdk_fragment_new_card, LAYOUT_PAYMOBSDKFRAGMENTNEWCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.obremex_sdk_fragment_nift, LAYOUT_PAYMOBSDKFRAGMENTNIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.obremex_sdk_fragment_nift_details, LAYOUT_PAYMOBSDKFRAGMENTNIFTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.obremex_sdk_fragment_oman_net_otp_verification, LAYOUT_PAYMOBSDKFRAGMENTOMANNETOTPVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.obremex_sdk_fragment_pay_card, LAYOUT_PAYMOBSDKFRAGMENTPAYCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.obremex_sdk_fragment_pay_valu, LAYOUT_PAYMOBSDKFRAGMENTPAYVALU);
    // The layout name repeats the package prefix in the middle, and both the tag string and the
    // switch case use that doubled form.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.obremex_sdk_fragment_obremex_sdk_bottom_sheet, LAYOUT_PAYMOBSDKFRAGMENTPAYMOBSDKBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.obremex_sdk_fragment_pending, LAYOUT_PAYMOBSDKFRAGMENTPENDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.obremex_sdk_fragment_post_pay, LAYOUT_PAYMOBSDKFRAGMENTPOSTPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.obremex_sdk_fragment_premium, LAYOUT_PAYMOBSDKFRAGMENTPREMIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.obremex_sdk_fragment_premium_otp_verification, LAYOUT_PAYMOBSDKFRAGMENTPREMIUMOTPVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.obremex_sdk_fragment_souhoola, LAYOUT_PAYMOBSDKFRAGMENTSOUHOOLA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.obremex_sdk_fragment_souhoola_options, LAYOUT_PAYMOBSDKFRAGMENTSOUHOOLAOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.obremex_sdk_fragment_souhoola_otp_verification, LAYOUT_PAYMOBSDKFRAGMENTSOUHOOLAOTPVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.obremex_sdk_fragment_souhoola_transaction_summary, LAYOUT_PAYMOBSDKFRAGMENTSOUHOOLATRANSACTIONSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.obremex_sdk_fragment_success, LAYOUT_PAYMOBSDKFRAGMENTSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.obremex_sdk_fragment_sympl, LAYOUT_PAYMOBSDKFRAGMENTSYMPL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.obremex_sdk_fragment_tabby, LAYOUT_PAYMOBSDKFRAGMENTTABBY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.obremex_sdk_fragment_tamara, LAYOUT_PAYMOBSDKFRAGMENTTAMARA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.obremex_sdk_fragment_three_d_secure_web_view, LAYOUT_PAYMOBSDKFRAGMENTTHREEDSECUREWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.obremex_sdk_fragment_valu_options, LAYOUT_PAYMOBSDKFRAGMENTVALUOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.obremex_sdk_fragment_valu_otp_verification, LAYOUT_PAYMOBSDKFRAGMENTVALUOTPVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.obremex_sdk_fragment_wallet, LAYOUT_PAYMOBSDKFRAGMENTWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.obremex_sdk_fragment_wallet_otp_verification, LAYOUT_PAYMOBSDKFRAGMENTWALLETOTPVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.obremex_sdk_item_installment_plan, LAYOUT_PAYMOBSDKITEMINSTALLMENTPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.obremex_sdk_item_pay_card, LAYOUT_PAYMOBSDKITEMPAYCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.obremex_sdk_item_pay_card_selected, LAYOUT_PAYMOBSDKITEMPAYCARDSELECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.obremex_sdk_item_pay_option, LAYOUT_PAYMOBSDKITEMPAYOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.obremex_sdk_main_header, LAYOUT_PAYMOBSDKMAINHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.obremex_sdk_otp, LAYOUT_PAYMOBSDKOTP);
    // This is the last of 44 entries, one for each index constant. An id that gets no put here
    // reads back as 0 from SparseIntArray.get, so it never reaches the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.obremex_sdk_total_amount, LAYOUT_PAYMOBSDKTOTALAMOUNT);
  }


  /** The layouts' root tags ("layout/<name>_0") to their ids, for a binding found by its view's tag. */
  private static final HashMap<String, Integer> LAYOUT_IDS_BY_TAG = new HashMap<String, Integer>(44);

  static {
    // HashMap(44) rounds its table up to 64 buckets with a resize threshold of 48, so all 44 tag
    // entries fit without rehashing. Every key ends in "_0", and a tag with any other suffix is
    // not found.
    LAYOUT_IDS_BY_TAG.put("layout/obremex_sdk_amount_header_0", R.layout.obremex_sdk_amount_header);
    LAYOUT_IDS_BY_TAG.put("layout/obremex_sdk_edit_text_0", R.layout.obremex_sdk_edit_text);
    LAYOUT_IDS_BY_TAG.put("layout/obremex_sdk_fragment_bank_installment_0", R.layout.obremex_sdk_fragment_bank_installment);
    LAYOUT_IDS_BY_TAG.put("layout/obremex_sdk_fragment_easy_paisa_0", R.layout.obremex_sdk_fragment_easy_paisa);
    LAYOUT_IDS_BY_TAG.put("layout/obremex_sdk_fragment_easy_paisa_authorization_0", R.layout.obremex_sdk_fragment_easy_paisa_authorization);
    LAYOUT_IDS_BY_TAG.put("layout/obremex_sdk_fragment_easy_paisa_inquiry_0", R.layout.obremex_sdk_fragment_easy_paisa_inquiry);
    LAYOUT_IDS_BY_TAG.put("layout/obremex_sdk_fragment_fail_0", R.layout.obremex_sdk_fragment_fail);
    // The tag string and the R.layout id here must name the same layout. If they disagree,
    // getLayoutId returns the wrong id for a view even though getDataBinder, which checks only the
    // tag literal in its case, would accept that view.
    LAYOUT_IDS_BY_TAG.put("layout/obremex_sdk_fragment_oblevia_0", R.layout.obremex_sdk_fragment_oblevia);
    LAYOUT_IDS_BY_TAG.put("layout/obremex_sdk_fragment_oblevia_otp_verification_0", R.layout.obremex_sdk_fragment_oblevia_otp_verification);
    LAYOUT_IDS_BY_TAG.put("layout/obremex_sdk_fragment_header_actions_0", R.layout.obremex_sdk_fragment_header_actions);
    LAYOUT_IDS_BY_TAG.put("layout/obremex_sdk_fragment_home_0", R.layout.obremex_sdk_fragment_home);
    LAYOUT_IDS_BY_TAG.put("layout/obremex_sdk_fragment_jazz_cash_0", R.layout.obremex_sdk_fragment_jazz_cash);
    LAYOUT_IDS_BY_TAG.put("layout/obremex_sdk_fragment_jazz_cash_inquiry_0", R.layout.obremex_sdk_fragment_jazz_cash_inquiry);
    LAYOUT_IDS_BY_TAG.put("layout/obremex_sdk_fragment_new_card_0", R.layout.obremex_sdk_fragment_new_card);
    LAYOUT_IDS_BY_TAG.put("layout/obremex_sdk_fragment_nift_0", R.layout.obremex_sdk_fragment_nift);
    LAYOUT_IDS_BY_TAG.put("layout/obremex_sdk_fragment_nift_details_0", R.layout.obremex_sdk_fragment_nift_details);
    LAYOUT_IDS_BY_TAG.put("layout/obremex_sdk_fragment_oman_net_otp_verification_0", R.layout.obremex_sdk_fragment_oman_net_otp_verification);
    LAYOUT_IDS_BY_TAG.put("layout/obremex_sdk_fragment_pay_card_0", R.layout.obremex_sdk_fragment_pay_card);
    LAYOUT_IDS_BY_TAG.put("layout/obremex_sdk_fragment_pay_valu_0", R.layout.obremex_sdk_fragment_pay_valu);
    // As with its lookup entry, this key carries the doubled package prefix. The literal must
    // match the case's equals check exactly, character for character.
    LAYOUT_IDS_BY_TAG.put("layout/obremex_sdk_fragment_obremex_sdk_bottom_sheet_0", R.layout.obremex_sdk_fragment_obremex_sdk_bottom_sheet);
    LAYOUT_IDS_BY_TAG.put("layout/obremex_sdk_fragment_pending_0", R.layout.obremex_sdk_fragment_pending);
    LAYOUT_IDS_BY_TAG.put("layout/obremex_sdk_fragment_post_pay_0", R.layout.obremex_sdk_fragment_post_pay);
    LAYOUT_IDS_BY_TAG.put("layout/obremex_sdk_fragment_premium_0", R.layout.obremex_sdk_fragment_premium);
    LAYOUT_IDS_BY_TAG.put("layout/obremex_sdk_fragment_premium_otp_verification_0", R.layout.obremex_sdk_fragment_premium_otp_verification);
    LAYOUT_IDS_BY_TAG.put("layout/obremex_sdk_fragment_souhoola_0", R.layout.obremex_sdk_fragment_souhoola);
    LAYOUT_IDS_BY_TAG.put("layout/obremex_sdk_fragment_souhoola_options_0", R.layout.obremex_sdk_fragment_souhoola_options);
    LAYOUT_IDS_BY_TAG.put("layout/obremex_sdk_fragment_souhoola_otp_verification_0", R.layout.obremex_sdk_fragment_souhoola_otp_verification);
    LAYOUT_IDS_BY_TAG.put("layout/obremex_sdk_fragment_souhoola_transaction_summary_0", R.layout.obremex_sdk_fragment_souhoola_transaction_summary);
    LAYOUT_IDS_BY_TAG.put("layout/obremex_sdk_fragment_success_0", R.layout.obremex_sdk_fragment_success);
    LAYOUT_IDS_BY_TAG.put("layout/obremex_sdk_fragment_sympl_0", R.layout.obremex_sdk_fragment_sympl);
    LAYOUT_IDS_BY_TAG.put("layout/obremex_sdk_fragment_tabby_0", R.layout.obremex_sdk_fragment_tabby);
    LAYOUT_IDS_BY_TAG.put("layout/obremex_sdk_fragment_tamara_0", R.layout.obremex_sdk_fragment_tamara);
    LAYOUT_IDS_BY_TAG.put("layout/obremex_sdk_fragment_three_d_secure_web_view_0", R.layout.obremex_sdk_fragment_three_d_secure_web_view);
    LAYOUT_IDS_BY_TAG.put("layout/obremex_sdk_fragment_valu_options_0", R.layout.obremex_sdk_fragment_valu_options);
    LAYOUT_IDS_BY_TAG.put("layout/obremex_sdk_fragment_valu_otp_verification_0", R.layout.obremex_sdk_fragment_valu_otp_verification);
    LAYOUT_IDS_BY_TAG.put("layout/obremex_sdk_fragment_wallet_0", R.layout.obremex_sdk_fragment_wallet);
    LAYOUT_IDS_BY_TAG.put("layout/obremex_sdk_fragment_wallet_otp_verification_0", R.layout.obremex_sdk_fragment_wallet_otp_verification);
    LAYOUT_IDS_BY_TAG.put("layout/obremex_sdk_item_installment_plan_0", R.layout.obremex_sdk_item_installment_plan);
    LAYOUT_IDS_BY_TAG.put("layout/obremex_sdk_item_pay_card_0", R.layout.obremex_sdk_item_pay_card);
    LAYOUT_IDS_BY_TAG.put("layout/obremex_sdk_item_pay_card_selected_0", R.layout.obremex_sdk_item_pay_card_selected);
    LAYOUT_IDS_BY_TAG.put("layout/obremex_sdk_item_pay_option_0", R.layout.obremex_sdk_item_pay_option);
    LAYOUT_IDS_BY_TAG.put("layout/obremex_sdk_main_header_0", R.layout.obremex_sdk_main_header);
    LAYOUT_IDS_BY_TAG.put("layout/obremex_sdk_otp_0", R.layout.obremex_sdk_otp);
    // Last of the 44 tag entries. It is the inverse of the final lookup entry and shares its
    // layout id.
    LAYOUT_IDS_BY_TAG.put("layout/obremex_sdk_total_amount_0", R.layout.obremex_sdk_total_amount);
  }

  /**
   * Builds the binding for a single root view. SparseIntArray.get returns 0 for any id not in the
   * lookup, so unknown ids skip all checks and get null, and another mapper in the chain can then
   * try them. A mapped id requires a non-null root tag, or a RuntimeException is thrown. The tag
   * must also equal that layout's "layout/<name>_0" string, or an IllegalArgumentException is
   * thrown. Each case either returns its binding or throws, so control never falls from one case
   * into the next.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.obremex_sdk_otp gives 43 and reaches the OTP case, which returns an
    // OtpContentBinding. An id from another module gives 0 and ends at the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once and shared by the null check and every case's equals test. Calling
      // equals on the string literal means a non-String tag, such as a binding object, cannot
      // cause a ClassCastException. Such a tag reaches that case's invalid-tag exception instead.
      final Object tag = view.getTag();
      if(tag == null) {
        // The null check is made only after the id is known to be mapped, so views of unmapped
        // layouts may have no tag at all.
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch. An index greater than 0 without a matching case would leave
      // the switch and return null, so every index constant needs its case here.
      switch(localizedLayoutId) {
        case  LAYOUT_PAYMOBSDKAMOUNTHEADER: {
          // Only the exact "_0" tag of the amount header layout passes. A view carrying another
          // mapped layout's tag throws rather than being bound as the wrong type.
          if ("layout/obremex_sdk_amount_header_0".equals(tag)) {
            // Bindings built inline: map child views, mark all fields dirty and request the first bind
            Object[] bindings = ViewDataBindings.mapBindings(null, view, 4, null, AmountHeaderBinding2.viewsWithIds);
            // The array is read by slot: slot 0 is cast to the root ConstraintLayout and slots 1
            // to 3 to TextViews. The count of 4 passed to mapBindings must cover the highest slot
            // read, because slot 4 would be out of bounds for an array of that length.
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            // Slot 3 is read before slots 1 and 2, but the read order does not matter. Only each
            // slot's cast type has to match the view the layout places there.
            TextView extraText = (TextView) bindings[3];
            TextView titleText = (TextView) bindings[1];
            TextView valueText = (TextView) bindings[2];
            // The constructor takes its views in the order root, title, value, which is slots 0, 1
            // and 2. Reordering the local variables therefore needs the arguments reordered to
            // match.
            AmountHeaderBinding2 binding = new AmountHeaderBinding2(null, view, rootLayout, titleText, valueText);
            // -1L sets all 64 bits of the flag word. The value is written before invalidateAll
            // runs, so the first bind starts with every flag set.
            binding.dirtyFlags = -1L;
            // Tags are cleared on the three views the binding holds as fields, and this is done
            // through those fields rather than the array.
            binding.rootLayout.setTag(null);
            binding.titleText.setTag(null);
            binding.valueText.setTag(null);
            // The binding is stored under the keyed tag R.id.dataBinding. View keeps keyed tags
            // apart from the plain tag read at the top, so the setTag(null) calls in this case do
            // not remove it.
            view.setTag(R.id.dataBinding, binding);
            // This is called last, once the dirty flags, the child tags and the keyed root tag are
            // all set. That order keeps the binding complete before any bind is requested.
            binding.invalidateAll();
            return binding;
          }
          // Any tag other than the expected literal ends here, including another layout's tag or a
          // non-String object. Both the received tag and the message prefix go into
          // LongStringAppender.concat to build the exception text.
          throw new IllegalArgumentException(LongStringAppender.concat(tag, "The tag for obremex_sdk_amount_header is invalid. Received: "));
        }
        // Like the amount header, the edit text layout is built inline. It differs in registering
        // its root through ViewDataBindings.setRootTag, not through a direct keyed setTag.
        case  LAYOUT_PAYMOBSDKEDITTEXT: {
          if ("layout/obremex_sdk_edit_text_0".equals(tag)) {
            // No views-with-ids table is passed here (null) and no dirty flags are preset. The
            // four slots are still read, with slot 0 cast to a LinearLayout.
            Object[] bindings = ViewDataBindings.mapBindings(null, view, 4, null, null);
            ImageView iconView = (ImageView) bindings[1];
            EditText inputText = (EditText) bindings[3];
            TextView labelText = (TextView) bindings[2];
            // The constructor takes icon, input and label from slots 1, 3 and 2 in that order.
            // Slot 3 must hold an EditText and slot 2 a TextView, or the casts fail.
            InputFieldBinding binding = new InputFieldBinding(null, view, iconView, inputText, labelText);
            // The validator receives the binding itself, so it can be created only after the
            // constructor returns. The number 27 is passed through to g_2 unchanged.
            binding.setInputValidator(new g_2(binding, 27));
            // Here the child tags are cleared through getter methods rather than public fields,
            // and the root slot's tag is then cleared through a cast on the array.
            binding.getIconView().setTag(null);
            binding.getEditText().setTag(null);
            binding.getLabelView().setTag(null);
            ((LinearLayout) bindings[0]).setTag(null);
            // The binding is tied to the root only after every child tag has been cleared, and
            // invalidateAll then runs as the final step, as in the other inline cases.
            ViewDataBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(LongStringAppender.concat(tag, "The tag for obremex_sdk_edit_text is invalid. Received: "));
        }
        // From here on, most cases pass the root view to a one-argument constructor, and those
        // classes do their own child lookup. The tag check still happens here first, so the
        // constructors never see a view from another layout.
        case  LAYOUT_PAYMOBSDKFRAGMENTBANKINSTALLMENT: {
          if ("layout/obremex_sdk_fragment_bank_installment_0".equals(tag)) {
            return new BankInstallmentBinding(view);
          }
          throw new IllegalArgumentException(LongStringAppender.concat(tag, "The tag for obremex_sdk_fragment_bank_installment is invalid. Received: "));
        }
        case  LAYOUT_PAYMOBSDKFRAGMENTEASYPAISA: {
          if ("layout/obremex_sdk_fragment_easy_paisa_0".equals(tag)) {
            return new EasyPaisaBinding2(view);
          }
          throw new IllegalArgumentException(LongStringAppender.concat(tag, "The tag for obremex_sdk_fragment_easy_paisa is invalid. Received: "));
        }
        // The authorization layout yields a ProgressCountdownBinding. The binding class names in
        // this switch often do not follow the layout names, so find a layout's binding by its
        // case, not by a guess from the name.
        case  LAYOUT_PAYMOBSDKFRAGMENTEASYPAISAAUTHORIZATION: {
          if ("layout/obremex_sdk_fragment_easy_paisa_authorization_0".equals(tag)) {
            return new ProgressCountdownBinding(view);
          }
          throw new IllegalArgumentException(LongStringAppender.concat(tag, "The tag for obremex_sdk_fragment_easy_paisa_authorization is invalid. Received: "));
        }
        // The inquiry layout yields a PaymentStateBinding, and the one-argument constructor
        // receives the already-checked root.
        case  LAYOUT_PAYMOBSDKFRAGMENTEASYPAISAINQUIRY: {
          if ("layout/obremex_sdk_fragment_easy_paisa_inquiry_0".equals(tag)) {
            return new PaymentStateBinding(view);
          }
          throw new IllegalArgumentException(LongStringAppender.concat(tag, "The tag for obremex_sdk_fragment_easy_paisa_inquiry is invalid. Received: "));
        }
        case  LAYOUT_PAYMOBSDKFRAGMENTFAIL: {
          if ("layout/obremex_sdk_fragment_fail_0".equals(tag)) {
            return new FailResultBinding(view);
          }
          throw new IllegalArgumentException(LongStringAppender.concat(tag, "The tag for obremex_sdk_fragment_fail is invalid. Received: "));
        }
        // The case labelled FORSA tests the oblevia tag and builds an ObleviaPaymentBinding, which
        // agrees with its lookup entry.
        case  LAYOUT_PAYMOBSDKFRAGMENTFORSA: {
          if ("layout/obremex_sdk_fragment_oblevia_0".equals(tag)) {
            return new ObleviaPaymentBinding(view);
          }
          throw new IllegalArgumentException(LongStringAppender.concat(tag, "The tag for obremex_sdk_fragment_oblevia is invalid. Received: "));
        }
        case  LAYOUT_PAYMOBSDKFRAGMENTFORSAOTPVERIFICATION: {
          if ("layout/obremex_sdk_fragment_oblevia_otp_verification_0".equals(tag)) {
            return new ObleviaOtpVerificationFragmentBinding2(view);
          }
          throw new IllegalArgumentException(LongStringAppender.concat(tag, "The tag for obremex_sdk_fragment_oblevia_otp_verification is invalid. Received: "));
        }
        // The header actions layout builds an image-toggle binding. The main header case further
        // down builds the class named HeaderActionsBinding.
        case  LAYOUT_PAYMOBSDKFRAGMENTHEADERACTIONS: {
          if ("layout/obremex_sdk_fragment_header_actions_0".equals(tag)) {
            return new ImageToggleBindingImpl(view);
          }
          throw new IllegalArgumentException(LongStringAppender.concat(tag, "The tag for obremex_sdk_fragment_header_actions is invalid. Received: "));
        }
        case  LAYOUT_PAYMOBSDKFRAGMENTHOME: {
          if ("layout/obremex_sdk_fragment_home_0".equals(tag)) {
            return new HomeFragmentBinding2(view);
          }
          throw new IllegalArgumentException(LongStringAppender.concat(tag, "The tag for obremex_sdk_fragment_home is invalid. Received: "));
        }
        case  LAYOUT_PAYMOBSDKFRAGMENTJAZZCASH: {
          if ("layout/obremex_sdk_fragment_jazz_cash_0".equals(tag)) {
            return new JazzCashDetailsBinding(view);
          }
          throw new IllegalArgumentException(LongStringAppender.concat(tag, "The tag for obremex_sdk_fragment_jazz_cash is invalid. Received: "));
        }
        case  LAYOUT_PAYMOBSDKFRAGMENTJAZZCASHINQUIRY: {
          if ("layout/obremex_sdk_fragment_jazz_cash_inquiry_0".equals(tag)) {
            return new JazzCashInquiryBinding(view);
          }
          throw new IllegalArgumentException(LongStringAppender.concat(tag, "The tag for obremex_sdk_fragment_jazz_cash_inquiry is invalid. Received: "));
        }
        case  LAYOUT_PAYMOBSDKFRAGMENTNEWCARD: {
          if ("layout/obremex_sdk_fragment_new_card_0".equals(tag)) {
            return new NewCardBinding2(view);
          }
          throw new IllegalArgumentException(LongStringAppender.concat(tag, "The tag for obremex_sdk_fragment_new_card is invalid. Received: "));
        }
        case  LAYOUT_PAYMOBSDKFRAGMENTNIFT: {
          if ("layout/obremex_sdk_fragment_nift_0".equals(tag)) {
            return new NiftFragmentBinding(view);
          }
          throw new IllegalArgumentException(LongStringAppender.concat(tag, "The tag for obremex_sdk_fragment_nift is invalid. Received: "));
        }
        case  LAYOUT_PAYMOBSDKFRAGMENTNIFTDETAILS: {
          if ("layout/obremex_sdk_fragment_nift_details_0".equals(tag)) {
            return new NiftDetailsFragmentBinding(view);
          }
          throw new IllegalArgumentException(LongStringAppender.concat(tag, "The tag for obremex_sdk_fragment_nift_details is invalid. Received: "));
        }
        case  LAYOUT_PAYMOBSDKFRAGMENTOMANNETOTPVERIFICATION: {
          if ("layout/obremex_sdk_fragment_oman_net_otp_verification_0".equals(tag)) {
            return new OmanNetOtpVerificationBinding(view);
          }
          throw new IllegalArgumentException(LongStringAppender.concat(tag, "The tag for obremex_sdk_fragment_oman_net_otp_verification is invalid. Received: "));
        }
        case  LAYOUT_PAYMOBSDKFRAGMENTPAYCARD: {
          if ("layout/obremex_sdk_fragment_pay_card_0".equals(tag)) {
            return new FragmentPayCardBinding(view);
          }
          throw new IllegalArgumentException(LongStringAppender.concat(tag, "The tag for obremex_sdk_fragment_pay_card is invalid. Received: "));
        }
        case  LAYOUT_PAYMOBSDKFRAGMENTPAYVALU: {
          if ("layout/obremex_sdk_fragment_pay_valu_0".equals(tag)) {
            return new ValuPaymentBinding2(view);
          }
          throw new IllegalArgumentException(LongStringAppender.concat(tag, "The tag for obremex_sdk_fragment_pay_valu is invalid. Received: "));
        }
        // The bottom sheet layout is built inline with two slots: the root LinearLayout at slot 0
        // and a FragmentContainerView at slot 1.
        case  LAYOUT_PAYMOBSDKFRAGMENTPAYMOBSDKBOTTOMSHEET: {
          if ("layout/obremex_sdk_fragment_obremex_sdk_bottom_sheet_0".equals(tag)) {
            Object[] bindings = ViewDataBindings.mapBindings(null, view, 2, null, FragmentContainerBinding.viewsWithIds);
            // The cast checks that slot 1 holds a FragmentContainerView. Any other view type there
            // throws a ClassCastException before the binding is created.
            FragmentContainerView container = (FragmentContainerView) bindings[1];
            // This constructor's first argument is the int 0, while the other inline cases pass
            // null first. Only the root view and null follow it.
            FragmentContainerBinding binding = new FragmentContainerBinding(0, view, null);
            binding.dirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            ViewDataBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(LongStringAppender.concat(tag, "The tag for obremex_sdk_fragment_obremex_sdk_bottom_sheet is invalid. Received: "));
        }
        case  LAYOUT_PAYMOBSDKFRAGMENTPENDING: {
          if ("layout/obremex_sdk_fragment_pending_0".equals(tag)) {
            return new PendingResultBindingImpl(view);
          }
          throw new IllegalArgumentException(LongStringAppender.concat(tag, "The tag for obremex_sdk_fragment_pending is invalid. Received: "));
        }
        case  LAYOUT_PAYMOBSDKFRAGMENTPOSTPAY: {
          if ("layout/obremex_sdk_fragment_post_pay_0".equals(tag)) {
            return new PostPayBinding(view);
          }
          throw new IllegalArgumentException(LongStringAppender.concat(tag, "The tag for obremex_sdk_fragment_post_pay is invalid. Received: "));
        }
        case  LAYOUT_PAYMOBSDKFRAGMENTPREMIUM: {
          if ("layout/obremex_sdk_fragment_premium_0".equals(tag)) {
            return new PremiumFragmentBindingImpl(view);
          }
          throw new IllegalArgumentException(LongStringAppender.concat(tag, "The tag for obremex_sdk_fragment_premium is invalid. Received: "));
        }
        case  LAYOUT_PAYMOBSDKFRAGMENTPREMIUMOTPVERIFICATION: {
          if ("layout/obremex_sdk_fragment_premium_otp_verification_0".equals(tag)) {
            return new OtpScreenBindingImpl(view);
          }
          throw new IllegalArgumentException(LongStringAppender.concat(tag, "The tag for obremex_sdk_fragment_premium_otp_verification is invalid. Received: "));
        }
        case  LAYOUT_PAYMOBSDKFRAGMENTSOUHOOLA: {
          if ("layout/obremex_sdk_fragment_souhoola_0".equals(tag)) {
            return new SouhoolaPhoneBinding(view);
          }
          throw new IllegalArgumentException(LongStringAppender.concat(tag, "The tag for obremex_sdk_fragment_souhoola is invalid. Received: "));
        }
        case  LAYOUT_PAYMOBSDKFRAGMENTSOUHOOLAOPTIONS: {
          if ("layout/obremex_sdk_fragment_souhoola_options_0".equals(tag)) {
            return new SouhoolaTenureBinding(view);
          }
          throw new IllegalArgumentException(LongStringAppender.concat(tag, "The tag for obremex_sdk_fragment_souhoola_options is invalid. Received: "));
        }
        case  LAYOUT_PAYMOBSDKFRAGMENTSOUHOOLAOTPVERIFICATION: {
          if ("layout/obremex_sdk_fragment_souhoola_otp_verification_0".equals(tag)) {
            return new SouhoolaOtpVerificationBinding2(view);
          }
          throw new IllegalArgumentException(LongStringAppender.concat(tag, "The tag for obremex_sdk_fragment_souhoola_otp_verification is invalid. Received: "));
        }
        case  LAYOUT_PAYMOBSDKFRAGMENTSOUHOOLATRANSACTIONSUMMARY: {
          if ("layout/obremex_sdk_fragment_souhoola_transaction_summary_0".equals(tag)) {
            return new SouhoolaSummaryBinding(view);
          }
          throw new IllegalArgumentException(LongStringAppender.concat(tag, "The tag for obremex_sdk_fragment_souhoola_transaction_summary is invalid. Received: "));
        }
        case  LAYOUT_PAYMOBSDKFRAGMENTSUCCESS: {
          if ("layout/obremex_sdk_fragment_success_0".equals(tag)) {
            return new SuccessFragmentBinding(view);
          }
          throw new IllegalArgumentException(LongStringAppender.concat(tag, "The tag for obremex_sdk_fragment_success is invalid. Received: "));
        }
        case  LAYOUT_PAYMOBSDKFRAGMENTSYMPL: {
          if ("layout/obremex_sdk_fragment_sympl_0".equals(tag)) {
            return new SymplPaymentBinding(view);
          }
          throw new IllegalArgumentException(LongStringAppender.concat(tag, "The tag for obremex_sdk_fragment_sympl is invalid. Received: "));
        }
        case  LAYOUT_PAYMOBSDKFRAGMENTTABBY: {
          if ("layout/obremex_sdk_fragment_tabby_0".equals(tag)) {
            return new TabbyBinding(view);
          }
          throw new IllegalArgumentException(LongStringAppender.concat(tag, "The tag for obremex_sdk_fragment_tabby is invalid. Received: "));
        }
        case  LAYOUT_PAYMOBSDKFRAGMENTTAMARA: {
          if ("layout/obremex_sdk_fragment_tamara_0".equals(tag)) {
            return new FragmentTamaraBinding(view);
          }
          throw new IllegalArgumentException(LongStringAppender.concat(tag, "The tag for obremex_sdk_fragment_tamara is invalid. Received: "));
        }
        case  LAYOUT_PAYMOBSDKFRAGMENTTHREEDSECUREWEBVIEW: {
          if ("layout/obremex_sdk_fragment_three_d_secure_web_view_0".equals(tag)) {
            return new ThreeDSecureWebBinding(view);
          }
          throw new IllegalArgumentException(LongStringAppender.concat(tag, "The tag for obremex_sdk_fragment_three_d_secure_web_view is invalid. Received: "));
        }
        case  LAYOUT_PAYMOBSDKFRAGMENTVALUOPTIONS: {
          if ("layout/obremex_sdk_fragment_valu_options_0".equals(tag)) {
            return new ValuOptionsBinding2(view);
          }
          throw new IllegalArgumentException(LongStringAppender.concat(tag, "The tag for obremex_sdk_fragment_valu_options is invalid. Received: "));
        }
        case  LAYOUT_PAYMOBSDKFRAGMENTVALUOTPVERIFICATION: {
          if ("layout/obremex_sdk_fragment_valu_otp_verification_0".equals(tag)) {
            return new ValuOtpBinding(view);
          }
          throw new IllegalArgumentException(LongStringAppender.concat(tag, "The tag for obremex_sdk_fragment_valu_otp_verification is invalid. Received: "));
        }
        case  LAYOUT_PAYMOBSDKFRAGMENTWALLET: {
          if ("layout/obremex_sdk_fragment_wallet_0".equals(tag)) {
            return new WalletFragmentBinding2(view);
          }
          throw new IllegalArgumentException(LongStringAppender.concat(tag, "The tag for obremex_sdk_fragment_wallet is invalid. Received: "));
        }
        case  LAYOUT_PAYMOBSDKFRAGMENTWALLETOTPVERIFICATION: {
          if ("layout/obremex_sdk_fragment_wallet_otp_verification_0".equals(tag)) {
            return new WalletOtpVerificationBindingImpl(view);
          }
          throw new IllegalArgumentException(LongStringAppender.concat(tag, "The tag for obremex_sdk_fragment_wallet_otp_verification is invalid. Received: "));
        }
        // The installment plan item is built inline with five slots. Slot 0 is the RelativeLayout
        // root and slots 1 to 4 are the radio button, a LinearLayout and two TextViews.
        case  LAYOUT_PAYMOBSDKITEMINSTALLMENTPLAN: {
          if ("layout/obremex_sdk_item_installment_plan_0".equals(tag)) {
            Object[] bindings = ViewDataBindings.mapBindings(null, view, 5, null, InstallmentPlanItemBindingImpl.sViewsWithIds);
            RadioButton planButton = (RadioButton) bindings[1];
            LinearLayout detailsLayout = (LinearLayout) bindings[2];
            RelativeLayout planLayout = (RelativeLayout) bindings[0];
            TextView amountText = (TextView) bindings[4];
            TextView periodText = (TextView) bindings[3];
            // The arguments are the radio button (slot 1), the root (slot 0), the amount text
            // (slot 4) and the period text (slot 3). Argument order differs from slot order, so
            // check both when editing.
            InstallmentPlanItemBindingImpl binding = new InstallmentPlanItemBindingImpl(null, view, planButton, planLayout, amountText, periodText);
            binding.dirtyFlags = -1L;
            // Only the item root's tag is cleared in this case, through the binding's itemLayout
            // field. The binding is then stored under the keyed tag as in the amount header case.
            binding.itemLayout.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(LongStringAppender.concat(tag, "The tag for obremex_sdk_item_installment_plan is invalid. Received: "));
        }
        // The saved card item reads six slots: 0 is the root LinearLayout, 1 and 3 are TextViews,
        // 2 and 4 are ImageViews, and 5 is an EditText. The count of 6 must therefore stay at
        // least one more than the highest slot, 5.
        case  LAYOUT_PAYMOBSDKITEMPAYCARD: {
          if ("layout/obremex_sdk_item_pay_card_0".equals(tag)) {
            Object[] bindings = ViewDataBindings.mapBindings(null, view, 6, null, SavedCardBindingImpl.sViewsWithIds);
            ImageView brandIcon = (ImageView) bindings[2];
            EditText cvvInput = (EditText) bindings[5];
            ImageView actionIcon = (ImageView) bindings[4];
            LinearLayout cardLayout = (LinearLayout) bindings[0];
            TextView cardNumberText = (TextView) bindings[1];
            TextView detailText = (TextView) bindings[3];
            // Arguments follow the constructor's order rather than the slot order: brand icon (2),
            // CVV input (5), action icon (4), root (0), card number (1) and detail text (3).
            SavedCardBindingImpl binding = new SavedCardBindingImpl(null, view, brandIcon, cvvInput, actionIcon, cardLayout, cardNumberText, detailText);
            binding.dirtyFlags = -1L;
            // Of the six mapped views, only two have their tags cleared: the root layout and the
            // card number text.
            binding.saveCardLayout.setTag(null);
            binding.cardNumberText.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(LongStringAppender.concat(tag, "The tag for obremex_sdk_item_pay_card is invalid. Received: "));
        }
        // The selected-card layout is bound by SelectedPayCardBinding, which is imported from the
        // binding package rather than app.ui.binding.
        case  LAYOUT_PAYMOBSDKITEMPAYCARDSELECTED: {
          if ("layout/obremex_sdk_item_pay_card_selected_0".equals(tag)) {
            return new SelectedPayCardBinding(view);
          }
          throw new IllegalArgumentException(LongStringAppender.concat(tag, "The tag for obremex_sdk_item_pay_card_selected is invalid. Received: "));
        }
        // The pay option item reads four slots: the root RelativeLayout at 0, ImageViews at 1 and
        // 3, and a TextView at 2.
        case  LAYOUT_PAYMOBSDKITEMPAYOPTION: {
          if ("layout/obremex_sdk_item_pay_option_0".equals(tag)) {
            Object[] bindings = ViewDataBindings.mapBindings(null, view, 4, null, PayOptionItemBinding.viewsWithIds);
            ImageView optionIcon = (ImageView) bindings[1];
            RelativeLayout optionLayout = (RelativeLayout) bindings[0];
            ImageView checkIcon = (ImageView) bindings[3];
            TextView optionText = (TextView) bindings[2];
            // Arguments run icon (slot 1), root (slot 0), check icon (slot 3) and text (slot 2).
            // After that, only the root's tag is cleared before the binding is stored under
            // R.id.dataBinding.
            PayOptionItemBinding binding = new PayOptionItemBinding(null, view, optionIcon, optionLayout, checkIcon, optionText);
            binding.dirtyFlags = -1L;
            binding.optionLayout.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(LongStringAppender.concat(tag, "The tag for obremex_sdk_item_pay_option is invalid. Received: "));
        }
        // This main header layout builds the class named HeaderActionsBinding. It is not the
        // header actions layout, whose case builds ImageToggleBindingImpl.
        case  LAYOUT_PAYMOBSDKMAINHEADER: {
          if ("layout/obremex_sdk_main_header_0".equals(tag)) {
            return new HeaderActionsBinding(view);
          }
          throw new IllegalArgumentException(LongStringAppender.concat(tag, "The tag for obremex_sdk_main_header is invalid. Received: "));
        }
        case  LAYOUT_PAYMOBSDKOTP: {
          if ("layout/obremex_sdk_otp_0".equals(tag)) {
            return new OtpContentBinding(view);
          }
          throw new IllegalArgumentException(LongStringAppender.concat(tag, "The tag for obremex_sdk_otp is invalid. Received: "));
        }
        // The total amount layout is built inline without a views-with-ids table. The root is a
        // ConstraintLayout at slot 0 and TextViews sit at slots 1 to 3.
        case  LAYOUT_PAYMOBSDKTOTALAMOUNT: {
          if ("layout/obremex_sdk_total_amount_0".equals(tag)) {
            Object[] bindings = ViewDataBindings.mapBindings(null, view, 4, null, null);
            TextView titleText = (TextView) bindings[1];
            TextView amountText = (TextView) bindings[2];
            TextView currencyText = (TextView) bindings[3];
            // The constructor takes title, amount and currency from slots 1, 2 and 3. The tags are
            // then cleared through the binding's own fields in a different order, which has no
            // effect on the result.
            AmountSummaryBinding binding = new AmountSummaryBinding(null, view, titleText, amountText, currencyText);
            // Unlike the edit text case, which also uses setRootTag, this case presets every dirty
            // flag before clearing tags.
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.currencyView.setTag(null);
            binding.totalLabelView.setTag(null);
            binding.amountView.setTag(null);
            ViewDataBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(LongStringAppender.concat(tag, "The tag for obremex_sdk_total_amount is invalid. Received: "));
        }
      }
    }
    // Reached only when the local index is 0, meaning the layout id is not in the lookup, because
    // every mapped index returns or throws inside the switch.
    return null;
  }

  /**
   * This is the mapper's form for a layout with several root views. An empty array returns null
   * right away. For a mapped id, the first view must carry a tag or a RuntimeException is thrown.
   * No binding is built from several roots here, so every path that returns ends in null.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This guard keeps views[0] from throwing ArrayIndexOutOfBoundsException. A null array would
    // still fail on views.length.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked. The other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached for unmapped ids, and also for mapped ids once their first view's tag has passed the
    // null check.
    return null;
  }

  /**
   * Maps a root tag back to its layout resource id, returning 0 for both null and unknown tags.
   * Example: "layout/obremex_sdk_otp_0" returns R.layout.obremex_sdk_otp, while the same name with
   * "_1" returns 0 because only "_0" keys are stored.
   */
  @Override
  public final int getLayoutId(String tag) {
    // HashMap accepts a null key and would return null for it here anyway. The early return only
    // gives the null case the same 0 result without doing the lookup.
    if (tag == null) {
      return 0;
    }
    Integer layoutId = LAYOUT_IDS_BY_TAG.get(tag);
    // The null check comes before unboxing, because unboxing a missing Integer directly would
    // throw a NullPointerException.
    return layoutId == null ? 0 : layoutId;
  }

  /** The only binding variable id this package's bindings name is 0, data binding's "_all". */
  @Override
  public final String convertBrIdToString(int id) {
    // For example, an id of 1 returns null, and so does any negative id.
    return id == 0 ? "_all" : null;
  }

  /**
   * Returns a new list holding one new base-adapters mapper on every call. Callers can change the
   * list without affecting later calls.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The class name is fully qualified because that mapper shares the simple name
    // DataBinderMapperImpl with this class. An import of it would clash with the declaring class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
