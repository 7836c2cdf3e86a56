(ns twitter-collector.core
  "Collects the recent tweets that match the given words."
  (:require [clojure.data.json :as json]
            [clojure.string :as str])
  (:import (java.net URL URLEncoder)))

(defn -main
  "Prints each recent tweet that matches the words as one JSON line."
  [& words]
  (if-not words
    (println "usage: privolin.core WORD...")
    (let [url (str (System/getProperty "twitter.api" "https://api.twitter.com")
                   "/2/tweets/search/recent?query="
                   (URLEncoder/encode (str/join " " words) "UTF-8")
                   "&max_results=100")
          conn (doto (.openConnection (URL. url))
                 (.setRequestProperty "Authorization"
                                      (str "Bearer " (System/getenv "TWITTER_BEARER_TOKEN"))))]
      (doseq [tweet ((json/read-str (slurp (.getInputStream conn))) "data")]
        (println (json/write-str tweet))))))
