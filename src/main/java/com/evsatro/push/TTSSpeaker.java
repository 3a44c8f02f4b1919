/*
 * Wraps a single Android TextToSpeech engine. init creates it and records in GlobalVariables
 * whether Chinese speech is available, and speakText and stopSpeak act on that engine when it
 * exists.
 */
package com.evsatro.push;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import com.evsatro.global.GlobalVariables;
import com.evsatro.util.CommonUtils;

import java.util.Locale;

public enum TTSSpeaker {
    INSTANCE;

    private TextToSpeech textToSpeech;


    /**
     * The engine starts asynchronously, and onInit runs later, so ttsInitSuc keeps its previous
     * value until then.
     */
    public void init(Context context) {
        // 创建 TTS 实例
        textToSpeech = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    // 设置语言
                    int result = textToSpeech.setLanguage(Locale.CHINA);
                    if (result == TextToSpeech.LANG_NOT_SUPPORTED || result == TextToSpeech.LANG_MISSING_DATA) {
                        CommonUtils.tag("TextToSpeech不支持中文");
                        // The flag is set to false even though US English is tried next, so
                        // ttsInitSuc means Chinese is usable, not merely that the engine started.
                        GlobalVariables.INSTANCE.setTtsInitSuc(false);
                        // 尝试使用英文
                        textToSpeech.setLanguage(Locale.US);
                    } else {
                        CommonUtils.tag("TextToSpeech初始化成功");
                        GlobalVariables.INSTANCE.setTtsInitSuc(true);
                    }
                    textToSpeech.setPitch(1.0f); // 音调
                    textToSpeech.setSpeechRate(1.0f); // 语速
                } else {
                    CommonUtils.tag("TextToSpeech初始化失败:" + status);
                    GlobalVariables.INSTANCE.setTtsInitSuc(false);
                }
            }
        });
    }

    public void speakText(String str) {
        if (textToSpeech != null) {
            // QUEUE_ADD appends the text behind any current speech instead of interrupting it;
            // calls made before init are ignored.
            textToSpeech.speak(str, TextToSpeech.QUEUE_ADD, null, null);
        }
    }

    public void stopSpeak() {
        if (textToSpeech != null) {
            textToSpeech.stop();
        }
    }

}
