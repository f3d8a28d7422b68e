// Stand-in for androidx.profileinstaller ProfileInstaller.DiagnosticsCallback (R8 names: n = result received, c = diagnostic received).
package profile;

import java.io.Serializable;

public interface ResultCallback {
    void n(int code, Serializable data);

    void c(int code);
}
