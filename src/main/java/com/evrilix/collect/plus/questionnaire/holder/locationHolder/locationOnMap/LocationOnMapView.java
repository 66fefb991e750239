/*
 * Screen operations: reading the intent's ids, and plotting a loaded location.
 */
package com.evrilix.collect.plus.questionnaire.holder.locationHolder.locationOnMap;

import com.evrilix.collect.plus.data.model.Location;

public interface LocationOnMapView {
  void getIntentValues();

  void plotLocationOnMap(Location rawData);
}
