/*
 * Holds one API reply: code, message and status strings, an optional payload in data, and a logout
 * reason; unset strings read as empty, not null.
 */
package team.pnx.forceupdate.network;

/**
 * This class represents Api result
 *
 */
public class ApiResult {

    public Object data;
    public String code = "", message = "", status = "";
    public int logoutReason;

    public ApiResult() {
    }

    /**
     * Used for login-required replies, leaving code empty and data null.
     */
    public ApiResult(String message, int logoutReason, String status) {
        this.status = status;
        this.logoutReason = logoutReason;
        this.message = message;
    }

    public ApiResult(String code, String message, Object data, String status) {
        this.code = code;
        this.message = message;
        this.data = data;
        this.status = status;
    }
}
