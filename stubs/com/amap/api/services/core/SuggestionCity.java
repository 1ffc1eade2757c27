// Stand-in for the AMap search SDK (a remote POI service): a city suggested when the search finds nothing in the one asked.
package com.amap.api.services.core;

public class SuggestionCity {
}
