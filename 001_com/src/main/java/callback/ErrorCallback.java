package callback;

/**
 * An action on one argument that returns a result.
 */
public interface ErrorCallback<T, R> {
  R invoke(T value);
}
