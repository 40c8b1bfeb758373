/*
 * Select-product event carrying detected object numbers mapped to their image coordinates.
 */
package app.selectproduct

import app.image4.ImageCoordinates

data class ShowCalculatedCoordinates(val coordinates: HashMap<Int, ImageCoordinates>) :
    SelectProductViewEvent
