package app.task;

import android.webkit.ValueCallback;

public final class StringCallback implements ValueCallback
{
    // Only casts the received value to a string; nothing else is done with it.
    @Override
    public void onReceiveValue(Object s)
    {
        String value = (String) s;
    }
}
