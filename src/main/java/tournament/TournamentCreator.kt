package tournament

import android.os.Parcel
import android.os.Parcelable
import com.facebook.gamingservices.Tournament

/** Helper class that is used to deserialize [Tournament] objects */
internal class TournamentCreator : Parcelable.Creator<Tournament> {
  /**
   * Delegates all field reading to the Tournament parcel constructor.
   */
  override fun newArray(size: Int): Array<Tournament?> = arrayOfNulls(size)

  override fun createFromParcel(parcel: Parcel): Tournament = Tournament(parcel)
}
