package app.tracking;

/** Stands in for Firebase Analytics' uploader (play-services-measurement, not served). */
public interface Uploader {
    void upload();
}
