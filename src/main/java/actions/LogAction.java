package actions;

import kotlin.jvm.functions.Function0;

/**
 * Builds the text of a log line about subject, by code: 4 an ISO date that could not be parsed,
 * 7 the start and 8 the end of a bundle dump.
 */
public final class LogAction implements Function0<String> {
    public final String subject;
    public final int code;

    public LogAction(String subject, int code) {
        this.subject = subject;
        this.code = code;
    }

    @Override
    public String invoke() {
        switch (code) {
            case 4:
                return "isIsoDate() : Not an ISO date: " + subject;
            case 7:
                return subject + " ------Start of bundle extras------";
            default:
                return subject + " -------End of bundle extras-------";
        }
    }
}
