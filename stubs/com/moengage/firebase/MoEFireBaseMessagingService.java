// Stand-in for MoEngage's FCM module messaging service (not served): only the members the bundled
// copies call.
package com.moengage.firebase;

import com.google.firebase.messaging.FirebaseMessagingService;

public class MoEFireBaseMessagingService extends FirebaseMessagingService {
    /** The service's log tag, put before each of its log messages. */
    public String B = "FCM_MoEFireBaseMessagingService";
}
