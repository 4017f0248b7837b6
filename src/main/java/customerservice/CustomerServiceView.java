/*
 * Callbacks for showing an error, a contact FAQ or a subject link, and for closing.
 */
package customerservice;

import faq.Faq;

public interface CustomerServiceView {
    void showError(String message);

    void showContact(Faq faq);

    void close();

    void showSubject(String link);
}
