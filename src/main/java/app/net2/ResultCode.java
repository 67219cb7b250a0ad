/*
 * String constants for result codes: success "0", failure "-1", unavailable "503".
 */
package app.net2;

public class ResultCode {

    public static final String SUCCESS_CODE = "0";

    public static final String FAILURE_CODE = "-1";

    public static final String SERVICE_UNAVAILABLE_CODE = "503";
}
