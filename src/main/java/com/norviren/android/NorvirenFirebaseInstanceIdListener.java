/*
 * Handles Firebase Instance ID token refreshes for the Norviren SDK. A static block first builds
 * the three-entry sDebug table, whose entries serve as an option key, a log prefix and a token
 * scope. On refresh, while NorvirenProperties.debugFlag is false, it fetches the token, subscribes
 * to message topics, stores the token, instance ID and sender ID, and tracks the installation. The
 * flag is then updated only when logging is enabled.
 */
package com.norviren.android;

import android.text.TextUtils;

import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class NorvirenFirebaseInstanceIdListener extends FirebaseInstanceIdService {
    /**
     * Filled once by the static block and read by index 0 to 2 in onTokenRefresh.
     */
    private final static String[] sDebug;

    static {
        // Decodes the XOR-obfuscated string table.
        final String[] array=new String[3];

        final java.lang.String string="";
        final int length=string.length();

        // Length of the first chunk; each later chunk's length is read from the character just
        // after the previous chunk.
        char c='\t';
        int k=-1;
        int n=0;
        outer:
        while (true) {
            int i2=k+1;
            // Stops when the next chunk would run past the end of the source string, leaving any
            // unfilled slots null.
            if (i2+c > length) break;
            final char[] charArray=string.substring(i2,i2+c).toCharArray();
            int length2=charArray.length;
            int pos;
            int n2;
            if (length2 <= 1) {
                pos=0;
                n2=1;
            } else {
                pos=0;
                n2=0;
            }
            while (true) {
                if (n2 != 0) {
                    int k2=pos;
                    while (true) {
                        final char c2=charArray[pos];
                        // The key depends on the character's position in its chunk modulo 7, so
                        // the key sequence repeats every seven characters.
                        final int n4=k2%7;
                        final int key;
                        if (n4 != 0) {
                            if (n4 != 1) {
                                if (n4 != 2) {
                                    if (n4 != 3) {
                                        if (n4 != 4) {
                                            if (n4 != 5) {
                                                key=43;
                                            } else {
                                                key=12;
                                            }
                                        } else {
                                            key=28;
                                        }
                                    } else {
                                        key=15;
                                    }
                                } else {
                                    key=123;
                                }
                            } else {
                                key=62;
                            }
                        } else {
                            key=100;
                        }
                        charArray[pos]=(char)(c2^key);
                        k2++;
                        if (length2 != 0) {
                            break;
                        }
                        pos=length2;
                    }
                    pos=k2;
                    n2=0;
                    continue;
                }
                if (length2 <= pos) {
                    // Interned so equal entries share one instance; k then moves past the chunk to
                    // the next length character.
                    final String decoded=new String(charArray).intern();
                    final int n5=n+1;
                    array[n]=decoded;
                    k=i2+c;
                    if (k < length) {
                        c=string.charAt(k);
                        n=n5;
                        break;
                    }
                    break outer;
                }
                n2=1;
            }
        }
        sDebug=array;
    }

    /**
     * Passes null to the topic subscription; being protected, subclasses can override this step.
     */
    protected void subscribeToMessageTopics() {
        Norviren.getInstance().subcribeMessageTopics(null);
    }
    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();
        FirebaseInstanceId ref = FirebaseInstanceId.getInstance();

        NorvirenProperties props = NorvirenProperties.with(this);

        String token = ref.getToken();
        // Read once here, so the branch below and the update at the end both use the value from
        // the start of the call.
        boolean flag = NorvirenProperties.debugFlag;

        String senderId = FirebaseApp.getInstance().getOptions().getGcmSenderId();
        // Only register the token while the flag is not yet set.
        if (flag == false) {
            if (TextUtils.isEmpty(token)) {
                try {
                    // Falls back to an explicit request using the sender ID and the scope in
                    // sDebug[2]; on failure the trace is printed and token keeps its empty value.
                    token = ref.getToken(senderId, sDebug[2]);
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
            subscribeToMessageTopics();
            // The option defaults to false when unset, and the token is logged only when it is
            // true.
            Boolean logIt = (Boolean)NorvirenOptions.getProperty(sDebug[0], false);
            if (logIt) {
                NorvirenLogger.info(sDebug[1] + token);
            }
            props.setAuxValue(token);
            props.setFirebaseInstanceId(ref.getId());
            props.setFirebaseSenderId(senderId);
            Norviren.getInstance().trackAppInstallation(this);
        }
        if (NorvirenLogger.enabled) {
            // The flag is set to the inverse of its value at the start, so a false flag becomes
            // true and later refreshes skip registration; with logging disabled it is never
            // changed here.
            NorvirenProperties.debugFlag = flag == false;
        }
    }
}
