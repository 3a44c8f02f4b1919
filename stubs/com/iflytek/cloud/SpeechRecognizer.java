// Stand-in for iFlytek MSC (local Msc.jar), which no registry serves: there is no recognizer here, so
// startListening answers through the listener's onError.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechRecognizer {
    private static final int ERROR_NO_RECOGNIZER = -1;

    private SpeechRecognizer() {
    }

    public static SpeechRecognizer createRecognizer(Context context, InitListener listener) {
        SpeechRecognizer recognizer = new SpeechRecognizer();
        if (listener != null) listener.onInit(0);
        return recognizer;
    }

    /**
     * Every parameter is ignored here, unlike MSC, where they set the session's options.
     */
    public boolean setParameter(String name, String value) {
        return true;
    }

    public int startListening(RecognizerListener listener) {
        listener.onError(new SpeechError(ERROR_NO_RECOGNIZER, "语音识别不可用"));
        return 0;
    }

    public void stopListening() {
    }
}
