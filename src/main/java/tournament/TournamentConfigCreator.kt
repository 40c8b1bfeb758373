package tournament

import android.os.Parcel
import android.os.Parcelable
import com.facebook.gamingservices.TournamentConfig

/** Helper class that is used to deserialize [TournamentConfig] objects */
internal class TournamentConfigCreator : Parcelable.Creator<TournamentConfig> {
  override fun newArray(size: Int): Array<TournamentConfig?> = arrayOfNulls(size)

  /**
   * All field decoding is delegated to the TournamentConfig parcel constructor.
   */
  override fun createFromParcel(parcel: Parcel): TournamentConfig = TournamentConfig.CREATOR.createFromParcel(parcel)
}
