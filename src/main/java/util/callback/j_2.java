/*
 * Declares four callbacks: two carry a long position, one of them also an N.f_2.
 */
package util.callback;

public interface j_2 {
  void c(long position);

  void a(long position, N.f_2 adjustment);

  void b();

  void onCancel();
}
