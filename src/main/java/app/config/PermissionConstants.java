/*
 * Holds the application-scoped custom permission string used for push messages.
 */
package app.config;

public final class PermissionConstants {

    public final static class PushPermission {
        public final static String JPUSH_MESSAGE = "com.aw.citycommunity.permission.JPUSH_MESSAGE";
    }
}
