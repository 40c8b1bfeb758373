/*
 * Draw node that keeps an animator reference, draws the layout's own content while the animator's
 * list h is empty, and on detach calls c() on the animator and sets its b to null. Equality and
 * hashing both go through the animator.
 */
package androidx.compose.foundation.lazy.layout

import drawing.ContentScope
import drawing.DrawNode
import modifier.ModifierNode
import support.TypeChecks

class DisplayingDisappearingItemsNode : ModifierNode(), DrawNode {
    @JvmField
    var animator: t_2? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is DisplayingDisappearingItemsNode == false) {
            return false
        }
        val node: DisplayingDisappearingItemsNode = other as DisplayingDisappearingItemsNode
        // Two nodes are equal exactly when their animators are equal, which matches hashCode
        // hashing only the animator.
        if (this.animator != node.animator) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return this.animator!!.hashCode()
    }

    override fun toString(): String {
        return "DisplayingDisappearingItemsNode(animator=" + this.animator + ')'
    }

    override fun draw(scope: ContentScope) {
        val items = this.animator!!.h
        if (items.size > 0) {
            TypeChecks.assertType(items.get(0))
            throw NullPointerException()
        }
        scope.drawContent()
    }

    override fun onAttach() {
        this.animator!!
    }

    override fun onDetach() {
        val current: t_2 = this.animator!!
        current.c()
        current.b = null
    }
}
