/*
 * A SolvoVel that also supplies the title text for a carousel item.
 */
package app.reviews4;

import solvovel.SolvoVel;

public interface ReviewCarouselItemModel extends SolvoVel {

    String getTitleText();

}
