/*
 * Builds one PropertyFactory at class load and shares it through a static field.
 */
package app.idna;

import props.PropertyFactory;

public final class Globals {

  public static final PropertyFactory shared;

  static {
    shared = new PropertyFactory();
  }
}
