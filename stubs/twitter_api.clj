;; Stand-in for the Twitter API's recent search: it searches stubs/tweets.json
;; and checks no token. Start it with
;; mvn -q compile exec:java -Dexec.mainClass=clojure.main -Dexec.args="stubs/twitter_api.clj 8080"
(ns twitter-api
  (:require [clojure.data.json :as json]
            [clojure.string :as str])
  (:import (com.sun.net.httpserver HttpServer HttpHandler)
           (java.net InetSocketAddress URLDecoder)))

(defn- search
  "The tweets whose text holds every word of query."
  [query]
  (let [words (str/split (str/lower-case query) #"\s+")]
    (filter (fn [tweet] (every? #(str/includes? (str/lower-case (tweet "text")) %) words))
            (json/read-str (slurp "stubs/tweets.json")))))

(defn start
  "Starts the stand-in on port (0 for any free one) and returns the server."
  [port]
  (doto (HttpServer/create (InetSocketAddress. "127.0.0.1" (int port)) 0)
    (.createContext "/2/tweets/search/recent"
      (reify HttpHandler
        (handle [_ exchange]
          (let [query (second (re-find #"(?:^|&)query=([^&]*)" (str (.getRawQuery (.getRequestURI exchange)))))
                body (.getBytes (json/write-str {"data" (search (URLDecoder/decode (str query) "UTF-8"))}) "UTF-8")]
            (.sendResponseHeaders exchange 200 (alength body))
            (with-open [out (.getResponseBody exchange)]
              (.write out body))))))
    (.start)))

(when-let [[port] *command-line-args*]
  (start (Long/parseLong port)))
