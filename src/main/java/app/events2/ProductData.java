/*
 * Value object wrapping a product id that may be null, with equality, hashing and toString based
 * on that id alone.
 */
package app.events2;

import textunit.LayoutInflaterUtils;

public final class ProductData {
    public final Integer productId;

    public ProductData(Integer num) {
        this.productId = num;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ProductData)) {
            return false;
        }
        Integer num = ((ProductData) obj).productId;
        Integer num2 = this.productId;
        // A null id equals only another null id.
        if (num2 == null) {
            return num == null;
        }
        return num2.equals(num);
    }

    @Override
    public final int hashCode() {
        Integer num = this.productId;
        // A null id hashes to 0 ^ 1000003 = 1000003, and id 5 gives 5 ^ 1000003 = 1000006.
        return (num == null ? 0 : num.hashCode()) ^ 1000003;
    }

    @Override
    public final String toString() {
        return LayoutInflaterUtils.appendWithSuffix(new StringBuilder("ProductData{productId="), this.productId, "}");
    }
}
