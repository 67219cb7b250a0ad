// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.Marker: a marker on the map. The stand-in
// map draws nothing, so no marker is ever tapped.
package com.baidu.mapapi.map;

public class Marker {
}
