/*
 * Static int identifiers, one per named debugger text, grouped by name prefix into account,
 * device, user, logging-session and sharing entries. The fields are public and not final, so any
 * code may reassign them. Nothing here does, and each keeps the value shown.
 */
package app.debugger;

public abstract class DebuggerStrings {
    /**
     * Account entries: environment, heading and workspace id.
     */
    public static int moe_debugger_account_info_environment = 2131952229;
    public static int moe_debugger_account_info_heading_text = 2131952230;
    public static int moe_debugger_account_info_workspace_id = 2131952231;
    public static int moe_debugger_activity_label = 2131952232;
    public static int moe_debugger_device_info_device_id = 2131952233;
    public static int moe_debugger_device_info_heading_text = 2131952234;
    public static int moe_debugger_disable_log_update_message = 2131952235;
    public static int moe_debugger_enable_log_update_message = 2131952236;
    public static int moe_debugger_info = 2131952237;
    /**
     * Logging-session entries: start and end time, log level, and the start, extend and stop
     * button texts.
     */
    public static int moe_debugger_info_end_time = 2131952238;
    public static int moe_debugger_info_extend_button_text = 2131952239;
    public static int moe_debugger_info_heading_text = 2131952240;
    public static int moe_debugger_info_log_level = 2131952241;
    public static int moe_debugger_info_start_button_text = 2131952242;
    public static int moe_debugger_info_start_time = 2131952243;
    public static int moe_debugger_info_stop_button_text = 2131952244;
    public static int moe_debugger_na_text = 2131952245;
    /**
     * Sharing entries: error, subject and body text.
     */
    public static int moe_debugger_share_error_text = 2131952246;
    public static int moe_debugger_share_subject = 2131952247;
    public static int moe_debugger_share_text = 2131952248;
    public static int moe_debugger_timing_update_message = 2131952249;
    public static int moe_debugger_user_info_heading_text = 2131952250;
    public static int moe_debugger_user_info_unique_id = 2131952251;
    public static int moe_debugger_wrong_environment = 2131952252;
    public static int moe_debugger_wrong_workspace_id_message = 2131952253;
}
