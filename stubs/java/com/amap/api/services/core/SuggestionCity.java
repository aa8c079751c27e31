// Stand-in for AMap search's SuggestionCity (a city that has matches when the searched one has none);
// the places file covers one area, so searches never suggest any.
package com.amap.api.services.core;

public class SuggestionCity {
}
