/*
 * Plain holder: one public untyped slot, c, set and cast by its users.
 */
package androidx.activity;

/** Third owner of a draggable overlay (FpsDragTouchListener kind 2): field c holds the dragged view. */
public final class DraggedViewOwner {
    public Object c;
}
