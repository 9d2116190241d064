// Stand-in for the item interface of Baidu's point-clustering utility (com.baidu.mapapi.clusterutil):
// a point to show on the map, with its icon and, as this app adds, the record behind it.
package com.baidu.mapapi.clusterutil.clustering;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.model.LatLng;

public interface ClusterItem {
    LatLng getPosition();

    BitmapDescriptor getBitmapDescriptor();

    /** The app's record for this point; the app's items narrow the type. */
    Object getTreeVehicle();
}
