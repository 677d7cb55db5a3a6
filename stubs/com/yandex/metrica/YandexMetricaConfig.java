package com.yandex.metrica;

/** Stand-in for Yandex Metrica's config (served by no registry here): the app's API key. */
public final class YandexMetricaConfig {
    public final String apiKey;

    public YandexMetricaConfig(String apiKey) {
        this.apiKey = apiKey;
    }

    public static Builder newConfigBuilder(String apiKey) {
        return new Builder(apiKey);
    }

    public static final class Builder {
        public final String apiKey;

        public Builder(String apiKey) {
            this.apiKey = apiKey;
        }

        public YandexMetricaConfig build() {
            return new YandexMetricaConfig(apiKey);
        }
    }
}
