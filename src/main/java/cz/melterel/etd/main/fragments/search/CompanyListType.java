package cz.melterel.etd.main.fragments.search;

import com.google.gson.reflect.TypeToken;

import java.util.List;

// Gson type token describing the list of companies read from assets.
public final class CompanyListType extends TypeToken<List<Object>> {
}
