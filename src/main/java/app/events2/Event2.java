/*
 * Immutable event value holding a payload, a Priority and a ProductData, which are compared and
 * hashed field by field. toString prints code and eventContext as fixed null text, because neither
 * is a field here.
 */
package app.events2;

public final class Event2 extends EventBase {
    public final Object payload;
    public final Priority priority;
    public final ProductData productData;

    /**
     * Only the payload is null-checked, and a null payload throws NullPointerException with the
     * message Null payload. priority and productData are stored as given.
     */
    public Event2(Object obj, Priority priority2, ProductData productData2) {
        if (obj != null) {
            this.payload = obj;
            this.priority = priority2;
            this.productData = productData2;
            return;
        }
        throw new NullPointerException("Null payload");
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof EventBase)) {
            return false;
        }
        Event2 event2 = (Event2) ((EventBase) obj);
        ProductData productData2 = event2.productData;
        Object obj2 = event2.payload;
        boolean z = this.payload.equals(obj2);
        Priority priority2 = this.priority;
        Priority priority3 = event2.priority;
        if (!z || !priority2.equals(priority3)) {
            return false;
        }
        ProductData productData3 = this.productData;
        // productData may be null: two nulls count as equal, while null and non-null do not.
        if (productData3 == null ? productData2 == null : productData3.equals(productData2)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Starts from 1000003 squared, which wraps in int arithmetic, then XORs each field's hash
        // and multiplies by 1000003. A null productData contributes 0 before the final multiply.
        int hashCode = ((1000003 * 1000003 ^ this.payload.hashCode()) * 1000003 ^ this.priority.hashCode()) * 1000003;
        ProductData productData2 = this.productData;
        return (hashCode ^ (productData2 == null ? 0 : productData2.hashCode())) * 1000003;
    }

    @Override
    public final String toString() {
        return "Event{code=null, payload=" + this.payload + ", priority=" + this.priority + ", productData=" + this.productData + ", eventContext=null}";
    }
}
