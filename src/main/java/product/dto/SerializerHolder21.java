/*
 * Function0 that builds a new object on each invoke, chosen by the id given to the constructor.
 * Every branch either wraps one element serializer with a trailing int in hx0.d_2, or passes the
 * single hx0.p1_2.a value twice to hx0.e0_2. Most element serializers are the static INSTANCE or
 * instance fields of DTO serializers. The id is final, so one holder yields the same kind of
 * object every time, though as a fresh instance per call.
 */
package product.dto;

import kotlin.jvm.functions.Function0;

public final class SerializerHolder21 implements Function0 {

    /**
     * Selector read by invoke. Values 0 to 28 have their own branch, and any other value, negative
     * included, takes the final fallback.
     */
    public final int id;

    public SerializerHolder21(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke() {
        // Ids are tested in ascending order, and several give equal results. For example, 0, 1 and
        // 16 all wrap BadgeTagDtoSerializer.INSTANCE, as does any unmatched id.
        int selector = this.id;
        if (selector == 0) {
            return new hx0.d_2(BadgeTagDtoSerializer.INSTANCE, 0);
        }
        if (selector == 1) {
            return new hx0.d_2(BadgeTagDtoSerializer.INSTANCE, 0);
        }
        if (selector == 2) {
            // Ids 2 and 17 both wrap TulparBadgeDtoSerializer.INSTANCE, and ids 5 and 19 both wrap
            // ProductSubCategoryDtoSerializer.INSTANCE.
            return new hx0.d_2(TulparBadgeDtoSerializer.INSTANCE, 0);
        }
        if (selector == 3) {
            return new hx0.d_2(OptionDescriptionDtoSerializer.INSTANCE, 0);
        }
        if (selector == 4) {
            return new hx0.d_2(OptionCareInstructionsDtoSerializer.INSTANCE, 0);
        }
        if (selector == 5) {
            return new hx0.d_2(ProductSubCategoryDtoSerializer.INSTANCE, 0);
        }
        if (selector == 6) {
            // Ids 6 and 9 build the same hx0.e0_2, with hx0.p1_2.a as both arguments and trailing
            // 0. Id 23 differs only in its trailing 1.
            hx0.p1_2 primitiveSerializers = hx0.p1_2.a;
            return new hx0.e0_2(primitiveSerializers, primitiveSerializers, 0);
        } else if (selector == 7) {
            return new hx0.d_2(OptionDtoSerializer.instance, 0);
        } else {
            if (selector == 8) {
                return new hx0.d_2(PictureDtoSerializer.INSTANCE, 0);
            }
            if (selector == 9) {
                hx0.p1_2 primitiveSerializers2 = hx0.p1_2.a;
                return new hx0.e0_2(primitiveSerializers2, primitiveSerializers2, 0);
            } else if (selector == 10) {
                return new hx0.d_2(SizeDtoSerializer.INSTANCE, 0);
            } else {
                if (selector == 11) {
                    return new hx0.d_2(BrandDetailDtoSerializer.INSTANCE, 0);
                }
                if (selector == 12) {
                    return new hx0.d_2(ReturnMessageDtoSerializer.INSTANCE, 0);
                }
                if (selector == 13) {
                    // Ids 13, 15 and 24 wrap hx0 fields directly rather than a DTO serializer, and
                    // ids 15 and 24 give identical results.
                    return new hx0.d_2(hx0.p0_2.a, 0);
                }
                if (selector == 14) {
                    return new hx0.d_2(BottomBadgesDtoSerializer.instance, 0);
                }
                if (selector == 15) {
                    return new hx0.d_2(hx0.p1_2.a, 0);
                }
                if (selector == 16) {
                    return new hx0.d_2(BadgeTagDtoSerializer.INSTANCE, 0);
                }
                if (selector == 17) {
                    return new hx0.d_2(TulparBadgeDtoSerializer.INSTANCE, 0);
                }
                if (selector == 18) {
                    // This is the only branch that passes its element serializer through ux0.a.n
                    // first instead of wrapping ImageDtoSerializer.INSTANCE directly.
                    return new hx0.d_2(ux0.a.n(ImageDtoSerializer.INSTANCE), 0);
                }
                if (selector == 19) {
                    return new hx0.d_2(ProductSubCategoryDtoSerializer.INSTANCE, 0);
                }
                if (selector == 20) {
                    return new hx0.d_2(ProductDtoSerializer.INSTANCE, 0);
                }
                if (selector == 21) {
                    // Ids 21, 25 and 26 all wrap SortingOptionDtoSerializer.INSTANCE, and ids 22
                    // and 27 both wrap FilterDtoSerializer.INSTANCE.
                    return new hx0.d_2(SortingOptionDtoSerializer.INSTANCE, 0);
                }
                if (selector == 22) {
                    return new hx0.d_2(FilterDtoSerializer.INSTANCE, 0);
                }
                if (selector == 23) {
                    hx0.p1_2 primitiveSerializers3 = hx0.p1_2.a;
                    return new hx0.e0_2(primitiveSerializers3, primitiveSerializers3, 1);
                } else if (selector == 24) {
                    return new hx0.d_2(hx0.p1_2.a, 0);
                } else {
                    if (selector == 25) {
                        return new hx0.d_2(SortingOptionDtoSerializer.INSTANCE, 0);
                    }
                    if (selector == 26) {
                        return new hx0.d_2(SortingOptionDtoSerializer.INSTANCE, 0);
                    }
                    if (selector == 27) {
                        return new hx0.d_2(FilterDtoSerializer.INSTANCE, 0);
                    }
                    if (selector == 28) {
                        return new hx0.d_2(HeightDtoSerializer.INSTANCE, 0);
                    }
                    // Fallback for id 29 and above or below 0. It is identical to ids 0, 1 and 16,
                    // so an id outside 0 to 28 raises no exception.
                    return new hx0.d_2(BadgeTagDtoSerializer.INSTANCE, 0);
                }
            }
        }
    }
}
