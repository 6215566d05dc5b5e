package support.kit.voice;

import android.content.Context;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the payment-announcement voice kit (a device; no library served): speaks each
 * message's text with the system TextToSpeech, queued one after another. Messages given before the
 * engine is ready wait for it. The last message given stays readable through getLastMessage().
 */
public class VoiceSpeaker implements TextToSpeech.OnInitListener {
    private static VoiceSpeaker sInstance;

    private final TextToSpeech tts;
    private final List<VoiceMessage> pending = new ArrayList<>();
    private boolean ready;
    private float volume = 1f;
    private int pauseBefore;
    private int pauseAfter;
    private VoiceMessage lastMessage;

    private VoiceSpeaker(Context context) {
        tts = new TextToSpeech(context, this);
    }

    public static synchronized VoiceSpeaker getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new VoiceSpeaker(context.getApplicationContext());
        }
        return sInstance;
    }

    @Override
    public synchronized void onInit(int status) {
        if (status != TextToSpeech.SUCCESS) {
            return;
        }
        tts.setLanguage(Locale.CHINA);
        ready = true;
        for (VoiceMessage message : pending) {
            play(message);
        }
        pending.clear();
    }

    /**
     * @param volume 0 (silent) to 1 (full)
     */
    public synchronized void setVolume(float volume) {
        this.volume = volume;
    }

    /**
     * @param before silence before each message, in ms
     * @param after  silence after each message, in ms
     */
    public synchronized void setPauseDuration(int before, int after) {
        pauseBefore = before;
        pauseAfter = after;
    }

    public synchronized void speak(VoiceMessage message) {
        lastMessage = message;
        if (ready) {
            play(message);
        } else {
            pending.add(message);
        }
    }

    public synchronized VoiceMessage getLastMessage() {
        return lastMessage;
    }

    private void play(VoiceMessage message) {
        Bundle params = new Bundle();
        params.putFloat(TextToSpeech.Engine.KEY_PARAM_VOLUME, volume);
        tts.playSilentUtterance(pauseBefore, TextToSpeech.QUEUE_ADD, null);
        tts.speak(message.getText(), TextToSpeech.QUEUE_ADD, params, null);
        tts.playSilentUtterance(pauseAfter, TextToSpeech.QUEUE_ADD, null);
    }
}
