package listeners

/** A holder of a data-binding field's weak listener (r_2 case 0 rebinds the field through it). */
interface DelegateContainers {
    val fieldDelegate: Any?
}
