-- Stand-in configuration rows (not part of the product): they point each organ at the stand-in
-- program on 127.0.0.1:9090. Loaded at each start of the service run with stubs/medicare.yml.
REPLACE INTO yb_config (id, organ_code, organ_name, yb_url) VALUES
(1, '360100', '南昌示范医院', 'http://127.0.0.1:9090/yd');

REPLACE INTO yb_ali_config (id, organ_code, app_id, app_private_key, alipay_public_key, server_url) VALUES
(1, '360100', '2021000000000001', 'MIIEvQIBADANBgkqhkiG9w0BAQEFAASCBKcwggSjAgEAAoIBAQCgBtorSha+U+hbt0zzzvziC/1cN05whNejuCBHCr4B9K00vFDNM/9cgAHKZ6ctsndMBjQTAYwlaEbux4nytUCWGol1QHo0S3WeZF56EhwAaHE6oXkLwbAQ9jsLFzoQSep0x6rkh7xNZ7ycpw68/864ZuwypGijyk6RIhy6miURIUMZxPOhVZEdbXwwFzBw0Fs/kMr6zSMn57QcPiBKhtUfl8nU0opkNxyjNcf34nGvpHsRCKhw3VpVMiHiQcY6yjMS0MoOEf9S1Vq1f/cCmGbrpFaqydWrzEKv5zO4BYhmTFpjSisX76pmDBhERanoJHNXroVygIK5woPKuJqOSjFlAgMBAAECggEAA1zpgE/kBvdp8mV5fUUsDM8OMb4qzJQKGRNxQDTyVcWvzyQm+Yz+cJHzF68SdRQjTCp0NTMK4C1fEj0Iwdw7wXvIyDlE6CzuyZeX4a5YPszzFjWW/t+A5PZbusmv63A2OGKKzZcppqHHta4QEfo5PKhTDeRlG44QlR23p1c+cKvu+k7ovldBDoyuGOpccxEsk4aDQbI++OR4KakqjwrRNXD5dZOj+g466asxCrzNxbH6ECPXjRpHC3HuSLic4OPuJMSf7KV3vJuSE8qJkZW8vDBjXPikaX98zLapr1pStabN9fT6vKq6YBLi/y0JFuvx3VqsVYdFLuWZtqr68CUieQKBgQDe9Yy4dyFG7UL8PuDqThuFiokNKuyBpUE4z9057xZm7BjzF+D6BCW4u7GIYAucViqIQU7x48EEpQg6h+zzkRfHPcxm0UQkiHnLBSXIo5OvDnqZwEiPtbZLqul3iPjpGUkEKxzlj1B3ETryu3QbkdiE/RTUZsg4gTt74XnepMCVXQKBgQC3vdJ0FwNImSSSI/beSi6yigeMs5O9OhNxMLbrna5fv2F9FswBuWPhHJybDuBDzrgHs3F2zjMfsh61Xrf4WVcmIzjE9XJ4lilu0HD6KczxIMDM4ZTzl2ZZICLiDa7J9ucQAISBUAdUo+fbZ3KR1IwxB0YO4GQYMEvO76sUvQ2DqQKBgQDX4Sm/8pll85VIaBmexMIhK2JIPaeCYGAmgh3SWo12WmRN/HD5o8pidFoRke2sEkJca9/kloHt3V16TuI/c91yLYQcicNRHFPRH8rV2ozEk2BiPqwDeg5odbRY6WcZTEJGpvfzzjA7GZPaM2bYyv66xdHFVz/GdlsCN++ohB10gQKBgEL+27WojnHyJPuEUYdL1SsUWRxcfgoJGv2ynX/bxrDyv0E1Br26M0jpfdCr4+nVfhSQwVZoaQutjrTjDIFpUfV98j0eodaGKiVVq1wL0cY6AxKxTfZjxdXJee6ivpC1jhqvlaDw5TtfaDL/zS6PKW7XEBxshRKsyXdyvBabuEnBAoGAU16uCVC9J1Dt5JEKk0GvG4erxjSk6UMZ9tIKaJm85LjF7rzqDJCmOwSxD5fe2gKjEOwXGu48zFz1BOp4QZzs33aE7mC9oQi26DJW859hIghXRgZZUOmwF2Ulk+10YHJG7K1bEel9xxanv9QGvm2lxpnuJKHFB0RFntgkYQyond8=', 'MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAxxskIt+aCGYEleXGMxx6gEBnpuKRV1N0+onSfyRbfJFllkhVCyPXRlA8jXdairuXMzqmy4UU3X7EnuZd8YrvyWKP2+bSHpk/OFnWfxxE2nXRcX6MdcIlD0DNOsb3mMQBEWYLbgwTCq1vmwFqepHeYi+d9UCNwwLQ0J1fWB/SKQVJFdDMCnzURXdY5SOf7M93xcUjR6Dx5DcOMT9m11yMDTbCuSKSFvf5J71Fg/AWo6pulIFagC7MP8oQ9rN2WjlrJS21h6tDuoS5uXCvq1GeEzNaVMxymNCGtwvIi+Ra3q1jCKusqSANN8lBeiiBMFiLXTr7bqq1cSvfG/gDL3YBNwIDAQAB', 'http://127.0.0.1:9090/alipay/gateway.do');

REPLACE INTO yb_tencent_config (id, organ_name, organ_code, tencent_url, partner_id, app_id, merchant_no, app_secret, partner_secret, status, pay_key) VALUES
(1, '腾讯示范医院', '130268', 'http://127.0.0.1:9090/tencent', 'P130268', 'wx130268app', 'M130268', 'wx-app-secret-130268', 'tx-partner-secret-130268', 0, 'tx-pay-key-130268'),
(2, '南昌示范医院', '360100', 'http://127.0.0.1:9090/tencent', 'P360100', 'wx360100app', 'M360100', 'wx-app-secret-360100', 'tx-partner-secret-360100', 0, 'tx-pay-key-360100'),
(3, '停用医院', '360200', 'http://127.0.0.1:9090/tencent', 'P360200', 'wx360200app', 'M360200', 'wx-app-secret-360200', 'tx-partner-secret-360200', 1, 'tx-pay-key-360200');

REPLACE INTO his_business_url (id, organ_code, his_front_url, cloud_his_url, status) VALUES
(1, '360100', 'http://127.0.0.1:9090/front/', 'http://127.0.0.1:9090/cloud', 1);

REPLACE INTO yb_prescription_config (id, organ_code, city_code, app_id, app_secret) VALUES
(1, '360', '360000', 'RX360', 'rx-app-secret-360'),
(2, '130268', '130200', 'RX130268', 'rx-app-secret-130268');
