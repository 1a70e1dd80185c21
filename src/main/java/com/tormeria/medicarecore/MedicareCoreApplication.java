/*
 * Entry point that starts Spring Boot, which component-scans this package and everything below it.
 */
package com.tormeria.medicarecore;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
@MapperScan("com.tormeria.medicarecore.ybBusiness.mapper")
public class MedicareCoreApplication {

    public static void main(String[] args) {
        SpringApplication.run(MedicareCoreApplication.class, args);
    }
}
