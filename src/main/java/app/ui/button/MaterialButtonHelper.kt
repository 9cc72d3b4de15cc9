/*
 * Holds a MaterialButton's background styling state and builds the layered drawable that renders
 * it. rebuildBackground creates a RippleDrawable whose content is an InsetDrawable around a
 * two-layer LayerDrawable (a stroke-only underlay below, the tinted fill above), with a white
 * shape as its mask. getMaterialShape and foregroundShape dig back into that structure by index,
 * so the lookups and the builder must agree on layer order. Callers set the public fields, build
 * the background, then use setShapeAppearance, updateColors or setInsets to adjust it.
 */
package app.ui.button

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.RippleDrawable
import com.google.android.material.button.MaterialButton
import com.miveza.esimcarrierapp.R
import drawable.DrawableTint
import helpers.BindingHelper
import kotlin.jvm.internal.k_2
import shape.MaterialShapeDrawable
import shape.ShapeAppearanceModel
import shape.ShapeDrawable
import view.PaddingCompat
import view.ViewHelper

class MaterialButtonHelper(@JvmField val button: MaterialButton?, shapeAppearance: ShapeAppearanceModel?) {

    @JvmField var insetLeft: Int = 0
    @JvmField var insetRight: Int = 0
    @JvmField var insetTop: Int = 0
    @JvmField var insetBottom: Int = 0
    @JvmField var strokeWidth: Int = 0
    @JvmField var cornerRadius: Int = 0
    @JvmField var tintMode: PorterDuff.Mode? = null
    @JvmField var backgroundTint: ColorStateList? = null
    @JvmField var strokeColor: ColorStateList? = null
    @JvmField var rippleColor: ColorStateList? = null
    @JvmField var maskDrawable: MaterialShapeDrawable? = null
    @JvmField var checkable: Boolean = false
    @JvmField var rippleDrawable: RippleDrawable? = null
    @JvmField var alpha: Int = 0
    @JvmField var shapeAppearance: ShapeAppearanceModel? = shapeAppearance
    @JvmField var useSurfaceColor: Boolean = false
    @JvmField var initialized: Boolean = false
    @JvmField var toggleable: Boolean = false
    @JvmField var backgroundEnabled: Boolean = true

    /**
     * A RippleDrawable built with a mask counts the mask as a layer, so the two-layer tree from
     * rebuildBackground resolves here to index 1, the mask. With fewer than two layers the result
     * is null.
     */
    val foregroundShape: ShapeDrawable?
        get() {
            val ripple: RippleDrawable? = this.rippleDrawable
            if (ripple == null || ripple.numberOfLayers <= 1) {
                return null
            } else if (ripple.numberOfLayers > 2) {
                return ripple.getDrawable(2) as ShapeDrawable?
            } else {
                return ripple.getDrawable(1) as ShapeDrawable?
            }


        }

    /**
     * true returns layer 0 of the inner LayerDrawable, the stroke-only underlay; false returns
     * layer 1, the tinted fill. The casts assume the first ripple layer is an InsetDrawable
     * wrapping a LayerDrawable, as rebuildBackground creates.
     */
    fun getMaterialShape(forRipple: Boolean): MaterialShapeDrawable? {
        val ripple: RippleDrawable? = this.rippleDrawable
        if (ripple == null || ripple.numberOfLayers <= 0) {
            return null
        } else {
            var i: Int = if (forRipple) 0 else 1
            return ((ripple.getDrawable(0) as InsetDrawable).drawable as LayerDrawable).getDrawable(i) as MaterialShapeDrawable?
        }

    }

    /**
     * Stores the model first so a later rebuild uses it, then pushes it into each existing layer.
     * Before any rebuild all three lookups are null and only the field changes.
     */
    fun setShapeAppearance(shapeAppearance: ShapeAppearanceModel?) {
        this.shapeAppearance = shapeAppearance
        if (this.getMaterialShape(false) != null) {
            getMaterialShape(false)!!.setShapeAppearanceModel(shapeAppearance)
        }

        if (this.getMaterialShape(true) != null) {
            getMaterialShape(true)!!.setShapeAppearanceModel(shapeAppearance)
        }

        if (this.foregroundShape != null) {
            foregroundShape!!.setShapeAppearanceModel(shapeAppearance)
        }

    }

    /**
     * Replaces the top and bottom insets and shifts the button's top and bottom padding by the
     * change, so content keeps its place relative to the inset background. Example: old top inset
     * 6, new 10, padding top 20 becomes 20 + 10 - 6 = 24.
     */
    fun setInsets(top: Int, bottom: Int) {
        val viewMap = ViewHelper.viewMap
        val paddingStart: Int = PaddingCompat.getPaddingStart(button)
        val paddingTop: Int = button!!.paddingTop
        val paddingEnd: Int = PaddingCompat.getPaddingEnd(button)
        val paddingBottom: Int = button.paddingBottom
        // The old insets must be read before the fields are overwritten, because the padding delta
        // below is computed from them.
        val oldTopInset: Int = this.insetTop
        val oldBottomInset: Int = this.insetBottom
        this.insetBottom = bottom
        this.insetTop = top
        // InsetDrawable takes its insets at construction, so new values reach the background only
        // through a rebuild, which happens here only while initialized is false.
        if (!this.initialized) {
            this.rebuildBackground()
        }

        PaddingCompat.setPaddingRelative(
            button,
            paddingStart,
            paddingTop + top - oldTopInset,
            paddingEnd,
            paddingBottom + bottom - oldBottomInset,
        )
    }

    /**
     * Each call builds a fresh drawable tree from the current fields and installs it, replacing
     * rippleDrawable and maskDrawable.
     */
    fun rebuildBackground() {
        val topDrawable: MaterialShapeDrawable = MaterialShapeDrawable(this.shapeAppearance)
        topDrawable.attachContext(button!!.context)
        DrawableTint.setTintList(topDrawable, this.backgroundTint)
        if (this.tintMode != null) {
            DrawableTint.setTintMode(topDrawable, this.tintMode)
        }

        topDrawable.setStrokeWidth(strokeWidth.toFloat())
        topDrawable.setStrokeColor(strokeColor)
        val bottomDrawable: MaterialShapeDrawable = MaterialShapeDrawable(this.shapeAppearance)
        // The underlay has a transparent fill and draws only a stroke. That stroke is colorSurface
        // when useSurfaceColor is set, otherwise 0, fully transparent.
        bottomDrawable.setTint(0)
        bottomDrawable.setStrokeWidth(strokeWidth.toFloat())
        val backgroundColor: Int =
            if (this.useSurfaceColor) BindingHelper.getColor(button, R.attr.colorSurface) else 0
        bottomDrawable.setStrokeColor(ColorStateList.valueOf(backgroundColor))
        // Tint -1 is opaque white as an ARGB int; the mask bounds where the ripple draws, so it
        // shares the visible layers' shape appearance.
        maskDrawable = MaterialShapeDrawable(shapeAppearance).also { DrawableTint.setTint(it, -1) }
        val rippleColorStateList: ColorStateList = k_2.h(rippleColor)
        val rippleBackground: Drawable =
            LayerDrawable(arrayOf(bottomDrawable, topDrawable))
        val rippleBackgroundInset: Drawable =
            InsetDrawable(rippleBackground, insetLeft, insetTop, insetRight, insetBottom)
        rippleDrawable =
            RippleDrawable(rippleColorStateList, rippleBackgroundInset, maskDrawable)
        button!!.setInternalBackground(rippleDrawable)
        // Alpha and the button's current drawable state are applied to the fill right after
        // installation, so the new background matches the button's state at once.
        val innerShape: MaterialShapeDrawable? = this.getMaterialShape(false)
        if (innerShape != null) {
            innerShape.applyAlpha(this.alpha)
            innerShape.setState(button!!.drawableState)
        }

    }

    /**
     * Refreshes strokes in place without rebuilding: the fill gets strokeColor, and the underlay
     * gets colorSurface or transparent. The underlay is updated only when a fill exists, so
     * nothing happens before the first rebuild.
     */
    fun updateColors() {
        val innerShapeDrawable: MaterialShapeDrawable? = this.getMaterialShape(false)
        val rippleShapeDrawable: MaterialShapeDrawable? = this.getMaterialShape(true)
        // Starts transparent on every call, so turning useSurfaceColor off resets the underlay
        // stroke to 0.
        var backgroundColor = 0
        if (innerShapeDrawable != null) {
            innerShapeDrawable.setStrokeWidth(strokeWidth.toFloat())
            innerShapeDrawable.setStrokeColor(strokeColor)
            rippleShapeDrawable?.run {
                if (useSurfaceColor) {
                    backgroundColor = BindingHelper.getColor(button!!, R.attr.colorSurface)
                }

                setStrokeWidth(strokeWidth.toFloat())
                setStrokeColor(ColorStateList.valueOf(backgroundColor))
            }

        }
    }
}
