package de.elderex.ccs;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * Main Application class
 */
@SpringBootApplication
public class Application {

    /**
     * Main Application method
     * 
     * @param args
     *            Program arguments
     */
    public static void main(String[] args) {
        SpringApplication.run(Application.class, args);
    }

}
