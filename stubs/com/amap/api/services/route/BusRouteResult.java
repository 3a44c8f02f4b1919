// Stand-in for the AMap search SDK (com.amap.api:search), whose answers come from AMap's servers, which
// can't be reached here: a bus route (the app never asks for one).
package com.amap.api.services.route;

public class BusRouteResult {
}
