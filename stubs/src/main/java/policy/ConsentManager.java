// Stand-in for the consent service (not rebuilt): keeps the consent it is given, sends nothing.
package policy;

public final class ConsentManager {

  private static final ConsentManager INSTANCE = new ConsentManager();

  private Object policy;

  public static ConsentManager getInstance() {
    return INSTANCE;
  }

  public void setConsent(Object policy) {
    this.policy = policy;
  }

  public void applyConsent(Object policy) {
    setConsent(policy);
  }

  public Object getPolicy() {
    return policy;
  }
}
