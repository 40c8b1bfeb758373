package app.user.initialize

import kotlinx.serialization.Serializable

/**
 * As a data class, equals and hashCode cover all eight fields. Each argument's bit follows its
 * element index, not its argument position: treeId uses 0x40 although it is passed before
 * creationTime (0x20).
 */
@Serializable(with = CustomerClusterDtoSerializer::class)
data class CustomerClusterDto(
	val productGroupGenderId: Long?,
	val clusterId: Long?,
	val productGroupId: Long?,
	val genderId: Long?,
	val categoryId: Long?,
	val creationTime: String?,
	val treeId: Long?,
	val urlPath: String?
) {
	// Used by the serializer, which passes the Long elements before the String ones;
	// an element whose bit is missing from seen1 stays null.
	constructor(
		seen1: Int,
		productGroupGenderId: Long?,
		clusterId: Long?,
		productGroupId: Long?,
		genderId: Long?,
		categoryId: Long?,
		treeId: Long?,
		creationTime: String?,
		urlPath: String?
	) : this(
		if ((seen1 and 1) == 0) null else productGroupGenderId,
		if ((seen1 and 2) == 0) null else clusterId,
		if ((seen1 and 4) == 0) null else productGroupId,
		if ((seen1 and 8) == 0) null else genderId,
		if ((seen1 and 0x10) == 0) null else categoryId,
		if ((seen1 and 0x20) == 0) null else creationTime,
		if ((seen1 and 0x40) == 0) null else treeId,
		if ((seen1 and 0x80) == 0) null else urlPath
	)
}
