// Stand-in for MoEngage's push-service kind (MoEngage is not served): the push service a token was
// issued by, as CallbackHandler's type-16 toString prints it.
package app.push;

public enum PushService {
    FCM, PUSH_KIT, MI_PUSH
}
