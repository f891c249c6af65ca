package callback;

/**
 * An action without arguments that returns a result.
 */
public interface ActionCallback<R> {
  R invoke();
}
