/*
 * Static int identifiers, one per named view or menu action on the debugger screen, looked up by
 * field name. The fields are public and not final, so another class could reassign them; nothing
 * here marks them constant.
 */
package app.debugger;

public abstract class DebuggerViewIds {
    public static int action_share = 2131361940;
    public static int debuggerRoot = 2131362235;
    public static int deviceIdTextView = 2131362267;
    public static int endTimeTextView = 2131362342;
    public static int environmentTextView = 2131362353;
    public static int errorMessageTextView = 2131362356;
    public static int extendButtonView = 2131362376;
    public static int infoSectionView = 2131362558;
    public static int logLevelTextView = 2131362701;
    public static int progressIndicatorView = 2131362957;
    public static int startButtonView = 2131363103;
    public static int startTimeTextView = 2131363105;
    public static int stopButtonView = 2131363113;
    public static int toolbar = 2131363190;
    public static int uniqueIdTextView = 2131363375;
    public static int workspaceIdTextView = 2131363493;
}
