package app.di;

/**
 * Injector for EsimApp, implemented by the singleton component; EsimApplicationBase does the
 * injection itself.
 */
public interface AppInjector {
}
