package com.evrilix.collect.plus.questionnaire.geoPoly;

import com.evrilix.collect.plus.base.BaseInteractor;

public class MapsInteractor extends BaseInteractor implements IGeoPolyMapInteractor {
}
