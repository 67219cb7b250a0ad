/*
 * Collects resource ids from the app's R class into nested holder classes grouped by kind
 * (layouts, view ids, strings and drawables), so the state views and the progress HUD name them
 * through one place.
 */
package ui.decoration;

import com.aw.citycommunity.R;

/**
 * The resources of the state views and the progress HUD, by kind.
 */
public final class ResIds {

    /**
     * Private so that the outer class, which only holds constants, is never instantiated.
     */
    private ResIds() {
    }

    public static final class Layout {
        /**
         * Each field mirrors the R value of the same name, so renaming or removing a resource
         * means updating it here too.
         */
        public static final int message = R.layout.message;
        public static final int loading = R.layout.loading;
        public static final int kprogresshud_hud = R.layout.kprogresshud_hud;
    }

    public static final class Id {
        public static final int message_info = R.id.message_info;
        public static final int message_icon = R.id.message_icon;
        public static final int loading_msg = R.id.loading_msg;
        public static final int loading_progress = R.id.loading_progress;
        public static final int background = R.id.background;
        public static final int container = R.id.container;
        public static final int label = R.id.label;
        public static final int details_label = R.id.details_label;
    }

    public static final class Strings {
        /**
         * These are ids, not text; the text itself is read from the resources.
         */
        public static final int common_no_network_msg = R.string.common_no_network_msg;
        public static final int common_empty_msg = R.string.common_empty_msg;
    }

    public static final class Drawable {
        public static final int ic_exception = R.drawable.ic_exception;
        public static final int broken_network = R.drawable.broken_network;
        public static final int data_empty = R.drawable.data_empty;
        public static final int chrysanthemum_1 = R.drawable.chrysanthemum_1;
    }
}
