package com.aw.citycommunity.util;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import android.support.v4.graphics.drawable.DrawableCompat;

/**
 * Every overload funnels into tintWithStateListAndMode.
 */
public class DrawableTintUtils {

    /**
     * Returns a coloured compatible drawable
     *
     * @param drawable The drawable to tint
     * @param color    The color value
     *
     * @return Drawable
     */
    public static Drawable tintWithColor(Drawable drawable, int color) {
        // valueOf yields the same colour for every state.
        return tintWithStateList(drawable, ColorStateList.valueOf(color));
    }

    /**
     * Returns a coloured compatible drawable
     *
     * @param drawable The drawable to tint
     * @param color    The color value
     * @param mode     A blending mode, e.g. PorterDuff.Mode.MULTIPLY
     *
     * @return Drawable
     */
    public static Drawable tintWithColorAndMode(Drawable drawable, int color, PorterDuff.Mode mode) {
        return tintWithStateListAndMode(drawable, ColorStateList.valueOf(color), mode);
    }

    /**
     * Returns a coloured compatible drawable
     *
     * @param drawable        The drawable to tint
     * @param colorStateList  A color list. May vary according to state. See: selector xml file
     *
     * @return Drawable
     */
    public static Drawable tintWithStateList(Drawable drawable, ColorStateList colorStateList) {
        return tintWithStateListAndMode(drawable, colorStateList, null);
    }

    /**
     * Returns a coloured compatible drawable
     *
     * @param drawable       The drawable to tint
     * @param colorStateList A color list. May vary according to state. See: selector xml file
     * @param mode           A blending mode, e.g. PorterDuff.Mode.MULTIPLY; null keeps the default
     *
     * @return Drawable
     */
    public static Drawable tintWithStateListAndMode(Drawable drawable, ColorStateList colorStateList, PorterDuff.Mode mode) {
        Drawable wrapDrawable = DrawableCompat.wrap(drawable);
        // A null mode leaves the wrapped drawable's current tint mode untouched.
        if (mode != null) {
            DrawableCompat.setTintMode(wrapDrawable, mode);
        }
        DrawableCompat.setTintList(wrapDrawable, colorStateList);
        // Tinting is applied to the wrapped drawable, so callers must use this return value.
        return wrapDrawable;
    }
}
