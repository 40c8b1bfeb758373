package app.list;

/**
 * The list that owns an ItemViewHolder (its parent); the holder only keeps it.
 */
public class AmountInfoDto {
}
