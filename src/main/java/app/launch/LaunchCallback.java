package app.launch;

/** Told when the band starts taking a setting and when it took it (status 1) or not. */
public interface LaunchCallback {
    void onSync(int status);

    void onStart();
}
