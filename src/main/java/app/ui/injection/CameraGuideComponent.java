package app.ui.injection;

/**
 * Injector for UserGuideAndroidCameraGuide, implemented by the fragment component
 * (SingletonComponentWrapper); HiltCameraGuideFragment casts its component to it.
 */
public interface CameraGuideComponent {
}
